package emo.pg.view;

/**
 * Document engine stand-in: only the members the app calls; see README. The presentation window:
 * its slide view in a frame with the id a0000_view_id_pg_slide_container.
 */
public class PresentationView extends android.widget.FrameLayout implements emo.main.ApplicationPane {
    public static emo.pg.view.Current current;
    private final emo.pg.model.PresentationModel presentation;
    private final emo.pg.view.SlideView slideView;
    private final emo.shape.warp.EditController mediator = new emo.shape.warp.EditController() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends emo.api.shape.ShapeView> T getView() {
            return (T) slideView;
        }
    };
    private final Manager manager = new Manager();
    /** The slides' outline pane, which the stand-in leaves empty. */
    private final android.widget.RelativeLayout outline;

    public PresentationView(emo.doors.PropertySet a0) {
        super(emo.main.MainApp.getInstance().getContext());
        presentation = new emo.pg.model.PresentationModel(
                (org.apache.poi.sl.usermodel.SlideShow<?, ?>) a0.getBinder().getSource());
        slideView = new emo.pg.view.SlideView(getContext(), presentation);
        android.widget.FrameLayout container = new android.widget.FrameLayout(getContext());
        container.setId(com.syrotro.office.base.R.id.a0000_view_id_pg_slide_container);
        container.addView(slideView);
        addView(container);
        outline = new android.widget.RelativeLayout(getContext());
        outline.setId(com.syrotro.office.base.R.id.a0000_pg_outline_view_id);
        addView(outline, 0, 0);
    }
    /** 13: the zoom percent the slide view draws the slide at; 622: the scroll over the slide as drawn; 623: over the outline. */
    @Override
    public java.lang.Object getActionValue(int a0, java.lang.Object[] a1) {
        if (a0 == 623) {
            return new emo.main.ViewScroll(outline, horizontal -> 0);
        }
        if (a0 == 622) {
            return new emo.main.ViewScroll(slideView, horizontal -> (int) Math.round(slideView.getViewScale()
                    * (horizontal ? presentation.getPoiSlideShow().getPageSize().width : presentation.getPoiSlideShow().getPageSize().height)));
        }
        return a0 == 13 ? Math.round((float) slideView.getViewScale() * 100) : null;
    }
    /** 13: the slide view draws the slide at the zoom percent. */
    @Override
    public void actionEvent(int a0, java.lang.Object a1) {
        if (a0 == 13) {
            slideView.setViewScale(((Number) a1).floatValue() / 100);
        }
    }
    public int getCurrentFocusView() {
        return 0;
    }
    public Manager getManager() {
        return manager;
    }
    public java.lang.Object getMediator() {
        return mediator;
    }
    public emo.pg.view.NormalView getNormalView() {
        return null;
    }
    public java.lang.String getNote(int a0) {
        return null;
    }
    public emo.pg.model.PresentationModel getPresentation() {
        return presentation;
    }
    public emo.pg.view.Projector getProjector() {
        return null;
    }
    public boolean isPlaying() {
        return false;
    }
    public void play(int a0, boolean a1) {
    }

    /** The slide editor: its model is the presentation. */
    public class Manager {
        public static void changeMode(int a0, boolean a1) {
        }
        public static emo.ss.control.CurrentView getCurrentView() {
            return null;
        }
        public emo.pg.model.PresentationModel getModel() {
            return presentation;
        }
        public static emo.ss.control.SlideController getSlideController() {
            return null;
        }
        public static void refreshView() {
        }
    }
}
