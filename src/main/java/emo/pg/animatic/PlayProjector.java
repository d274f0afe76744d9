package emo.pg.animatic;

/**
 * Document engine stand-in: only the members the app calls; see README. Plays the presentation's
 * slides plainly in its slide show view, from the first or the window's current one (the play
 * type): the next and previous step show the next and previous slide; a .pptx slide's videos play
 * over their pictures (MovieVideoPlayer, a tap pauses one); animations, transitions, sounds and
 * timings are not played.
 */
public class PlayProjector implements emo.pg.animatic.Projector, PlaybackCallback {
    public boolean pauseMode;
    private emo.pg.animatic.PGPlayActivity activity;
    private emo.pg.model.PresentationModel presentation;
    private SlideShowView view;
    private PlayListener listener;
    /** The show's order of slides, its length and the place in it of the slide shown. */
    private final SlideShowData data = new SlideShowData();
    private boolean running, finished, paused, quitShown;
    private final Animator animator = new Animator();
    /** The current slide's movies. */
    private final java.util.List<emo.playback.view.movieplayer.MovieVideoPlayer> movies = new java.util.ArrayList<>();

    public PlayProjector() {
    }
    public PlayProjector(emo.pg.animatic.PGPlayActivity playActivity, java.lang.Object model, int a2, int width, int height) {
        activity = playActivity;
        presentation = (emo.pg.model.PresentationModel) model;
        view = new SlideShowView(playActivity);
        new PlayGestureHandler(this, view);
    }
    public void pause() {
    }
    public void resume() {
    }
    public void setPaused(boolean pause) {
        paused = pause;
    }
    public static void setPreviewMode(boolean preview) {
    }
    public void setQuitShown(boolean shown) {
        quitShown = shown;
    }
    public void stopPlay() {
        running = false;
        releaseMovies();
    }
    public android.view.View getView() {
        return view;
    }
    public int getCurrentSlide() {
        return data.getSlideOrder()[data.getCurrentSlide()];
    }
    public java.util.Hashtable getSlideMap() {
        return null;
    }
    /** Shows the first slide, or the window's current one when the play type is 0 (play current). */
    public void start() {
        int[] order = new int[presentation.getSlideCount()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        data.setSlideOrder(order);
        data.setSlideCount(order.length);
        emo.pg.view.PresentationView pane = emo.main.MainApp.getInstance().getPresentationView();
        data.setCurrentSlide(pane != null && pane.getPlayType() == 0 ? presentation.getCurrentSlideIndex() : 0);
        running = true;
        show();
    }
    /** Ends the show: the window leaves its play state, the activity finishes. */
    public void exit() {
        running = false;
        finished = true;
        releaseMovies();
        emo.main.MainApp.getInstance().endShow(null);
        if (listener != null) {
            listener.onFinish();
        }
    }
    public void handleKey(int keyCode, android.view.KeyEvent event) {
    }
    public void setListener(emo.pg.animatic.PlayProjector.PlayListener playListener) {
        listener = playListener;
    }
    public int getSlideIndexAt(int index) {
        return 0;
    }
    public boolean isFinished() {
        return finished;
    }
    public boolean isRunning() {
        return running;
    }
    public boolean isPaused() {
        return paused;
    }
    public int getSlideCount() {
        return data.getSlideCount();
    }
    public emo.draw.core.DrawObject[] getShapes() {
        return null;
    }

    // what the gesture handler asks: no shape is clickable, no media, no animation is pending
    public com.android.b.a.ag[] getShapeRegions() {
        return null;
    }
    public boolean hasShapeRegions() {
        return false;
    }
    public emo.draw.core.DrawObject[] getRegionShapes() {
        return null;
    }
    public boolean isClickable(emo.draw.core.DrawObject shape) {
        return false;
    }
    public int getOffsetX() {
        return 0;
    }
    public int getOffsetY() {
        return 0;
    }
    public com.android.b.a.ae getPlayBounds() {
        return null;
    }
    public int hitTest(int a0, int x, int y) {
        return 0;
    }
    public void onMediaTap(int a0, boolean leftTapped) {
    }
    /** A tap at the left edge goes back a slide, as a tap on the left does. */
    public void onLeftEdgeTap() {
        previous();
    }
    public PlayListener getPlayListener() {
        return listener;
    }
    public boolean isPauseShowing() {
        return paused;
    }
    public boolean isQuitShowing() {
        return quitShown;
    }
    public boolean canNavigate() {
        return running;
    }
    public int getCurrentIndex() {
        return data.getCurrentSlide();
    }
    public int[] getPlayOrder() {
        return data.getSlideOrder();
    }
    public int getPendingAnimations() {
        return 0;
    }
    public boolean isAnimationDone() {
        return false;
    }
    public android.content.Context getActivityContext() {
        return activity;
    }
    public Animator getAnimator() {
        return animator;
    }
    /** The previous slide, if any. */
    public void previous() {
        if (data.getCurrentSlide() > 0) {
            data.setCurrentSlide(data.getCurrentSlide() - 1);
            show();
        }
    }
    /** A swipe to the left shows the next slide, one to the right the previous one. */
    public void fling(float startX, float startY, float endX, float endY) {
        if (endX < startX) {
            animator.engine.next(true);
        } else if (endX > startX) {
            previous();
        }
    }

    private void show() {
        final int slide = getCurrentSlide();
        view.showSlide(presentation, slide);
        releaseMovies();
        // the movies go over the slide once the view has its size (once, if the show came back to it meanwhile)
        view.post(() -> {
            if (running && getCurrentSlide() == slide && movies.isEmpty()) {
                playMovies(slide);
            }
        });
        if (listener != null) {
            listener.onSlideChanged(slide);
        }
    }

    /** The played slide's rectangle in the view: as large as it fits, in the middle (as the view draws it). */
    @Override
    public com.android.b.a.ae getBounds() {
        java.awt.Dimension size = presentation.getPoiSlideShow().getPageSize();
        float scale = Math.min(view.getWidth() / (float) size.width, view.getHeight() / (float) size.height);
        int width = Math.round(size.width * scale), height = Math.round(size.height * scale);
        return new com.android.b.a.ae((view.getWidth() - width) / 2, (view.getHeight() - height) / 2, width, height);
    }

    /** Puts a player over each picture of the slide that links a video, at its place and turn. */
    private void playMovies(int slide) {
        org.apache.poi.sl.usermodel.Slide<?, ?> page = presentation.getPoiSlideShow().getSlides().get(slide);
        if (!(page instanceof org.apache.poi.xslf.usermodel.XSLFSlide)) {
            return;
        }
        float scale = getBounds().c / (float) presentation.getPoiSlideShow().getPageSize().width;
        for (org.apache.poi.xslf.usermodel.XSLFShape shape : ((org.apache.poi.xslf.usermodel.XSLFSlide) page).getShapes()) {
            android.net.Uri video = shape instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape
                    ? videoOf((org.apache.poi.xslf.usermodel.XSLFSlide) page, (org.apache.poi.xslf.usermodel.XSLFPictureShape) shape) : null;
            if (video == null) {
                continue;
            }
            java.awt.geom.Rectangle2D at = shape.getAnchor();
            emo.graphics.shape.GeoHelper geometry = new emo.graphics.shape.GeoHelper(shape.getShapeId(), at.getX(), at.getY(),
                    at.getWidth(), at.getHeight(), (float) ((org.apache.poi.xslf.usermodel.XSLFPictureShape) shape).getRotation());
            emo.playback.view.movieplayer.MovieVideoPlayer movie = new emo.playback.view.movieplayer.MovieVideoPlayer(activity);
            movie.attachTo(view, this, video, geometry, 0, 0, new com.android.b.a.d.n.b(scale, scale));
            movies.add(movie);
        }
    }

    /**
     * The video a picture links (its a:videoFile): a file of the package, copied out to the
     * window's cache for the player, or the external file or address it names; null if none.
     */
    private android.net.Uri videoOf(org.apache.poi.xslf.usermodel.XSLFSlide page, org.apache.poi.xslf.usermodel.XSLFPictureShape shape) {
        org.openxmlformats.schemas.presentationml.x2006.main.CTApplicationNonVisualDrawingProps properties =
                ((org.openxmlformats.schemas.presentationml.x2006.main.CTPicture) shape.getXmlObject()).getNvPicPr().getNvPr();
        if (!properties.isSetVideoFile()) {
            return null;
        }
        try {
            org.apache.poi.openxml4j.opc.PackageRelationship link = page.getPackagePart().getRelationship(properties.getVideoFile().getLink());
            if (link == null) {
                return null;
            }
            if (link.getTargetMode() == org.apache.poi.openxml4j.opc.TargetMode.EXTERNAL) {
                return android.net.Uri.parse(link.getTargetURI().toString());
            }
            org.apache.poi.openxml4j.opc.PackagePart part = page.getPackagePart().getRelatedPart(link);
            String name = part.getPartName().getName();
            java.io.File file = new java.io.File(activity.getCacheDir(), "movie" + shape.getShapeId() + name.substring(name.lastIndexOf('/') + 1));
            try (java.io.InputStream in = part.getInputStream()) {
                java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            return android.net.Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        }
    }

    private void releaseMovies() {
        for (emo.playback.view.movieplayer.MovieVideoPlayer movie : movies) {
            movie.release();
        }
        movies.clear();
    }

    /** The show's steps: with no animations played, a step is a slide. */
    public class Animator {
        public final Engine engine = new Engine();
    }

    public class Engine {
        /** The next slide, if any. */
        public void next(boolean a0) {
            if (data.getCurrentSlide() + 1 < data.getSlideCount()) {
                data.setCurrentSlide(data.getCurrentSlide() + 1);
                show();
            }
        }
    }

    public static class PlayListener {
        public PlayListener() {
        }
        public void onFinish() {
        }
        public void onPauseRequested() {
        }
        public void onSlideChanged(int slide) {
        }
        public void onToggleQuit() {
        }
    }
}
