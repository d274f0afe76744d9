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
    private int playType;

    public PresentationView(emo.doors.PropertySet a0) {
        super(emo.main.MainApp.getInstance().getContext());
        presentation = new emo.pg.model.PresentationModel(a0);
        slideView = new emo.pg.view.SlideView(getContext(), presentation);
        android.widget.FrameLayout container = new android.widget.FrameLayout(getContext());
        container.setId(com.syrotro.office.base.R.id.a0000_view_id_pg_slide_container);
        container.addView(slideView);
        addView(container);
    }
    /** Action 13: the zoom in percent, the slide fitted to the screen's width. */
    @Override
    public java.lang.Object getActionValue(int a0, java.lang.Object[] a1) {
        return a0 == 13 ? (int) (presentation.getScale() * 100) : null;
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
    /** The slide editor's play actions: current slide (528), from the first (529), automatic (530). */
    @Override
    public void actionEvent(int a0, java.lang.Object a1) {
        if (a0 == 528 || a0 == 529 || a0 == 530) {
            setPlayType((Integer) a1);
            emo.main.MainApp.getInstance().PGPlay(true);
        }
    }
    /** 0 from the current slide, 1 from the first, 2 automatic. */
    public int getPlayType() {
        return playType;
    }
    public void setPlayType(int a0) {
        playType = a0;
    }
    /** The window starts the slide show's activity (action 615). */
    public void play(int a0, boolean a1) {
        emo.main.YozoApplication.getInstance().performActionFromApplication(615, null);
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
