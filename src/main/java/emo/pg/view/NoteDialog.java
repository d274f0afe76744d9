package emo.pg.view;

/** The current slide's speaker notes in a field; OK writes them into the slide's notes in POI (a .pptx). */
public class NoteDialog extends android.app.AlertDialog {
    private final android.widget.EditText field;
    private emo.pg.model.PresentationModel model;

    public NoteDialog(android.content.Context context, NoteEvn evn) {
        super(context);
        field = new android.widget.EditText(context);
        field.setId(android.R.id.edit);
        setView(field);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> save());
    }

    public void setModel(emo.pg.model.PresentationModel model) {
        this.model = model;
        org.apache.poi.xslf.usermodel.XSLFTextShape body = body(false);
        field.setText(body == null ? "" : body.getText());
    }

    private void save() {
        body(true).setText(field.getText().toString());
        ((emo.shape.warp.EditController) emo.main.MainApp.getInstance().getPresentationView().getMediator()).fireChangeEvent(null, 0);
    }

    /** The body placeholder of the current slide's notes, made with the notes when create is set. */
    private org.apache.poi.xslf.usermodel.XSLFTextShape body(boolean create) {
        org.apache.poi.xslf.usermodel.XMLSlideShow show = (org.apache.poi.xslf.usermodel.XMLSlideShow) model.getPoiSlideShow();
        org.apache.poi.xslf.usermodel.XSLFSlide slide = show.getSlides().get(model.getSlideIndex());
        org.apache.poi.xslf.usermodel.XSLFNotes notes = create ? show.getNotesSlide(slide) : slide.getNotes();
        if (notes != null) {
            for (org.apache.poi.xslf.usermodel.XSLFTextShape shape : notes.getPlaceholders()) {
                if (shape.getTextType() == org.apache.poi.sl.usermodel.Placeholder.BODY) {
                    return shape;
                }
            }
        }
        return null;
    }
}
