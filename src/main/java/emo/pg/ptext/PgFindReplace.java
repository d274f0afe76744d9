package emo.pg.ptext;

/**
 * Document engine stand-in: only the members the app calls; see README. Finds a text in the
 * paragraphs of the slides' text shapes (matching case, whole words where asked): the slide view
 * marks each place, and the one found in turn apart, going to its slide; replaces it or every
 * place in POI's runs.
 */
public class PgFindReplace {
    private final emo.pg.view.PresentationView host;
    private java.lang.String find = "";
    private boolean matchCase, wholeWord;
    /** The place found last as {slide, shape, paragraph, start}, or null. */
    private int[] current;

    /** A place of the text: a paragraph's characters, at {slide, shape, paragraph, start} of the slides. */
    private static class Place extends emo.pg.model.SlideRenderer.Mark {
        final int[] at;

        Place(org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph, int[] at, int length) {
            super(paragraph, at[3], at[3] + length);
            this.at = at;
        }
    }

    public PgFindReplace(emo.pg.view.PresentationView view) {
        host = view;
    }
    /** How many places of the text the slides hold (68). */
    public int count() {
        return places().size();
    }
    /** With newSearch a new search of the text (caseSensitive match case, wholeWordOnly whole word): marks every place; else goes to the next place after the current, round past the last. */
    public void findForward(boolean caseSensitive, boolean wholeWordOnly, java.lang.String text, boolean newSearch) {
        if (newSearch || !text.equals(find) || caseSensitive != matchCase || wholeWordOnly != wholeWord) {
            matchCase = caseSensitive;
            wholeWord = wholeWordOnly;
            find = text;
            current = null;
        }
        java.util.List<Place> places = places();
        Place next = places.isEmpty() || newSearch ? null : places.get(0);
        for (Place place : places) {
            if (next != null && current != null && java.util.Arrays.compare(place.at, current) > 0) {
                next = place;
                break;
            }
        }
        show(next);
    }
    /** Goes to the place of the text before the current one, round past the first. */
    public void findBackward(boolean caseSensitive, boolean wholeWordOnly, java.lang.String text) {
        if (!text.equals(find) || caseSensitive != matchCase || wholeWordOnly != wholeWord) {
            findForward(caseSensitive, wholeWordOnly, text, true);
        }
        java.util.List<Place> places = places();
        Place previous = places.isEmpty() ? null : places.get(places.size() - 1);
        for (Place place : places) {
            if (current != null && java.util.Arrays.compare(place.at, current) < 0) {
                previous = place;
            }
        }
        show(previous);
    }
    /** The text to find from now on. */
    public void setFind(java.lang.String text) {
        if (!text.equals(find)) {
            find = text;
            current = null;
        }
    }
    /** Replaces the current place of the text with replacement, when it is one; whether the next is to be found. */
    public boolean replace(boolean caseSensitive, boolean wholeWordOnly, java.lang.String text, java.lang.String replacement) {
        for (Place place : places()) {
            if (java.util.Arrays.equals(place.at, current)) {
                replace(place, replacement);
                host.getMediator().fireChangeEvent(null, 0);
                break;
            }
        }
        return true;
    }
    /** Replaces every place of the text (caseSensitive match case, wholeWordOnly whole word) with replacement. */
    public void replaceAll(boolean caseSensitive, boolean wholeWordOnly, java.lang.String text, java.lang.String replacement) {
        matchCase = caseSensitive;
        wholeWord = wholeWordOnly;
        find = text;
        current = null;
        java.util.List<Place> places = places();
        // from the last, so that a paragraph's earlier places stay where they were
        for (int i = places.size() - 1; i >= 0; i--) {
            replace(places.get(i), replacement);
        }
        show(null);
        if (!places.isEmpty()) {
            host.getMediator().fireChangeEvent(null, 0);
        }
    }
    /** The place's characters give way to the text, in the first of its runs. */
    private static void replace(Place place, java.lang.String text) {
        int offset = 0;
        boolean put = false;
        for (org.apache.poi.sl.usermodel.TextRun run : place.paragraph.getTextRuns()) {
            java.lang.String raw = run.getRawText();
            int from = Math.max(0, Math.min(raw.length(), place.start - offset)), to = Math.max(0, Math.min(raw.length(), place.end - offset));
            if (from < to) {
                run.setText(raw.substring(0, from) + (put ? "" : text) + raw.substring(to));
                put = true;
            }
            offset += raw.length();
        }
    }
    /** Makes the place current (none: no place current) and its slide the one shown; the slide view marks the places on it. */
    private void show(Place place) {
        emo.pg.model.PresentationModel presentation = host.getPresentation();
        current = place == null ? null : place.at;
        if (place != null && place.at[0] != presentation.getSlideIndex()) {
            PUtilities.changeSlideNo(presentation, place.at[0]);
        }
        java.util.List<Place> shown = new java.util.ArrayList<>();
        for (Place each : places()) {
            if (each.at[0] == presentation.getSlideIndex()) {
                shown.add(each);
            }
        }
        host.getSlideView().mark(shown, shown.stream().filter(each -> java.util.Arrays.equals(each.at, current)).findFirst().orElse(null));
    }
    /** The places of the text in the slides' text shapes, in order. */
    private java.util.List<Place> places() {
        java.util.List<Place> places = new java.util.ArrayList<>();
        java.util.List<? extends org.apache.poi.sl.usermodel.Slide<?, ?>> slides = host.getPresentation().getPoiSlideShow().getSlides();
        for (int s = 0; s < slides.size() && !find.isEmpty(); s++) {
            java.util.List<? extends org.apache.poi.sl.usermodel.Shape<?, ?>> shapes = slides.get(s).getShapes();
            for (int i = 0; i < shapes.size(); i++) {
                if (!(shapes.get(i) instanceof org.apache.poi.sl.usermodel.TextShape)) {
                    continue;
                }
                java.util.List<? extends org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?>> paragraphs = ((org.apache.poi.sl.usermodel.TextShape<?, ?>) shapes.get(i)).getTextParagraphs();
                for (int p = 0; p < paragraphs.size(); p++) {
                    java.lang.StringBuilder text = new java.lang.StringBuilder();
                    paragraphs.get(p).getTextRuns().forEach(run -> text.append(run.getRawText()));
                    for (int at = 0; at + find.length() <= text.length(); at++) {
                        if (text.toString().regionMatches(!matchCase, at, find, 0, find.length())
                                && (!wholeWord || !letter(text, at - 1) && !letter(text, at + find.length()))) {
                            places.add(new Place(paragraphs.get(p), new int[]{s, i, p, at}, find.length()));
                            at += find.length() - 1;
                        }
                    }
                }
            }
        }
        return places;
    }
    /** Whether the character at the index is a letter or digit (none out of the text). */
    private static boolean letter(java.lang.CharSequence text, int index) {
        return index >= 0 && index < text.length() && Character.isLetterOrDigit(text.charAt(index));
    }
}
