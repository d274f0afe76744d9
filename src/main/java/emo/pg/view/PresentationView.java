package emo.pg.view;

/**
 * Document engine stand-in: only the members the app calls; see README. The presentation window:
 * its slide view in a frame with the id a0000_view_id_pg_slide_container and, under it, the outline:
 * a row of the slides' thumbnails; a tapped one becomes the current slide, a long-pressed one shows
 * the slide menu (cut, copy, paste, new slide, delete).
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
        /** The shape selected on the slide view as the engine's one object, or none. */
        @Override
        public emo.api.shape.DrawObject[] getSelectedObjects() {
            return slideView.getSelected() == null ? null : new emo.api.shape.DrawObject[]{new emo.api.shape.DrawObject()};
        }
        /** Deletes the shape selected on the slide view; the file is to be saved. */
        @Override
        public void delete(emo.api.shape.DrawObject a0) {
            removeShape(slideView.getSelected());
            slideView.select(null);
            refreshViews();
            emo.main.MainApp.getInstance().updateUndo(true);
        }
        /** Fills the selected shape in the colour (none for a transparent one). */
        @Override
        public void setShapeFillColor(java.lang.Integer a0) {
            ((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) slideView.getSelected()).setFillColor(
                    android.graphics.Color.alpha(a0) == 0 ? null : new java.awt.Color(a0, true));
            fireChangeEvent(slideView.getSelected(), 0);
        }
        /** Outlines the selected shape in the colour (none for a transparent one). */
        @Override
        public void setShapeLineColor(java.lang.Integer a0) {
            java.lang.Object shape = slideView.getSelected();
            java.awt.Color color = android.graphics.Color.alpha(a0) == 0 ? null : new java.awt.Color(a0, true);
            if (shape instanceof org.apache.poi.xslf.usermodel.XSLFSimpleShape) {
                ((org.apache.poi.xslf.usermodel.XSLFSimpleShape) shape).setLineColor(color);
            } else {
                ((org.apache.poi.hslf.usermodel.HSLFSimpleShape) shape).setLineColor(color);
            }
            fireChangeEvent(shape, 0);
        }
        /** Turns the selected shape a quarter to the right (1) or to the left (0). */
        @Override
        public void method_flip(int a0) {
            if (a0 == 0 || a0 == 1) {
                org.apache.poi.sl.usermodel.PlaceableShape<?, ?> shape = (org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) slideView.getSelected();
                shape.setRotation(((shape.getRotation() + (a0 == 1 ? 90 : -90)) % 360 + 360) % 360);
                fireChangeEvent(shape, 0);
            }
        }
        /** A shape on the slide view changed: the thumbnails show it anew and the file is to be saved. */
        @Override
        public void fireChangeEvent(java.lang.Object a0, int a1) {
            refreshViews();
            emo.main.MainApp.getInstance().updateUndo(true);
        }
    };
    private final Manager manager = new Manager();
    private final android.widget.LinearLayout outline;
    private int playType;

    public PresentationView(emo.doors.PropertySet a0) {
        super(emo.main.MainApp.getInstance().getContext());
        presentation = new emo.pg.model.PresentationModel(a0);
        slideView = new emo.pg.view.SlideView(getContext(), presentation);
        android.widget.FrameLayout container = new android.widget.FrameLayout(getContext());
        container.setId(com.syrotro.office.base.R.id.a0000_view_id_pg_slide_container);
        container.addView(slideView);
        outline = new android.widget.LinearLayout(getContext());
        android.widget.HorizontalScrollView outlinePane = new android.widget.HorizontalScrollView(getContext());
        outlinePane.setBackgroundColor(android.graphics.Color.LTGRAY);
        outlinePane.addView(outline);
        android.widget.LinearLayout panes = new android.widget.LinearLayout(getContext());
        panes.setOrientation(android.widget.LinearLayout.VERTICAL);
        panes.addView(container, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // the outline pane in the frame the desk's window adds its scroll bars to
        android.widget.RelativeLayout outlineFrame = new android.widget.RelativeLayout(getContext());
        outlineFrame.setId(com.syrotro.office.base.R.id.a0000_pg_outline_view_id);
        outlineFrame.addView(outlinePane);
        panes.addView(outlineFrame);
        addView(panes);
        refreshViews();
    }
    /** Shows the slides anew: a thumbnail for each in the outline, the current one in the slide view. */
    private void refreshViews() {
        outline.removeAllViews();
        for (int i = 0; i < presentation.getSlideCount(); i++) {
            outline.addView(new Thumbnail(i));
        }
        slideView.invalidate();
    }
    /**
     * 13: the zoom percent the slide view draws the slide at; 622: the scroll over the slide as
     * drawn; 623: the scroll of the outline; 66 the current slide's transition, 64 its layout, 52
     * the selected text's format (see {@link emo.pg.model.SlideDesign}).
     */
    @Override
    public java.lang.Object getActionValue(int a0, java.lang.Object[] a1) {
        if (a0 == 623) {
            return new emo.main.ViewScroll((android.view.View) outline.getParent(), horizontal -> horizontal ? outline.getWidth() : 0);
        }
        if (a0 == 622) {
            return new emo.main.ViewScroll(slideView, horizontal -> (int) Math.round(slideView.getViewScale()
                    * (horizontal ? presentation.getPoiSlideShow().getPageSize().width : presentation.getPoiSlideShow().getPageSize().height)));
        }
        if (a0 == 66) {
            return emo.pg.model.SlideDesign.transition(presentation);
        }
        if (a0 == 64) {
            return emo.pg.model.SlideDesign.layout(presentation);
        }
        if (a0 == 52) {
            return emo.pg.model.SlideDesign.textFormat(slideView.getSelected());
        }
        return a0 == 13 ? Math.round((float) slideView.getViewScale() * 100) : null;
    }
    public int getCurrentFocusView() {
        return 0;
    }
    /** The pane's view: this. */
    @Override
    public android.view.View getView() {
        return this;
    }
    /** Redrawn, the slide view is redrawn too: sign mode's ink is drawn on it. */
    @Override
    public void postInvalidate() {
        super.postInvalidate();
        slideView.postInvalidate();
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
    /**
     * The slide editor's actions: play from the current slide (528), from the first (529),
     * automatically (530); copy (31), cut (32) and paste (33) the current slide; a new slide after
     * it (531; with a layout's place in the layout list, of that layout); its speaker notes (549); the current slide changed
     * (409); the zoom percent to draw the slide at (13); a transition (66), a layout (64), a design
     * (236), the selected text's size (124), bold (53) and colour (58): see {@link emo.pg.model.SlideDesign};
     * a shape (38) or the picture of a file (234) on the current slide.
     */
    @Override
    public void actionEvent(int a0, java.lang.Object a1) {
        if (a0 == 13) {
            slideView.setViewScale(((Number) a1).floatValue() / 100);
        } else if (a0 == 528 || a0 == 529 || a0 == 530) {
            setPlayType((Integer) a1);
            emo.main.MainApp.getInstance().PGPlay(true);
        } else if (a0 == 32) {
            manager.copySlide();
            manager.deleteSlides(1);
        } else if (a0 == 31) {
            manager.copySlide();
        } else if (a0 == 33) {
            manager.insertSlide(manager.clipboard);
        } else if (a0 == 549) {
            manager.showNoteEditor();
        } else if (a0 == 531) {
            manager.insertSlide(null);
            // a new slide from the layout list takes the layout picked
            if (a1 instanceof Integer) {
                emo.pg.model.SlideDesign.setLayout(presentation, (Integer) a1);
            }
        } else if (a0 == 66) {
            emo.pg.model.SlideDesign.setTransition(presentation, (int[]) a1);
        } else if (a0 == 64) {
            emo.pg.model.SlideDesign.setLayout(presentation, (Integer) a1);
        } else if (a0 == 236) {
            emo.pg.model.SlideDesign.apply(presentation, ((String[]) a1)[1]);
        } else if (a0 == 124 || a0 == 53 || a0 == 58) {
            emo.pg.model.SlideDesign.formatText(slideView.getSelected(), a0, a1);
        } else if (a0 == 38) {
            slideView.select(insertShape((int[]) a1));
            emo.main.MainApp.getInstance().updateUndo(true);
        } else if (a0 == 234) {
            slideView.select(insertPicture((String) a1));
            emo.main.MainApp.getInstance().updateUndo(true);
        }
        if (a0 == 66 || a0 == 64 || a0 == 236 || a0 == 124 || a0 == 53 || a0 == 58 || a0 == 531 && a1 != null) {
            emo.main.MainApp.getInstance().updateUndo(true);
        }
        if (a0 == 32 || a0 == 33 || a0 == 531 || a0 == 38 || a0 == 234 || a0 == 64 || a0 == 236 || a0 == 124 || a0 == 53 || a0 == 58) {
            refreshViews();
            showStatus();
        } else if (a0 == 409) {
            slideView.select(null);
            // the ink drawn is the new current slide's
            emo.commonkit.ink.InkUtil.setIsfList((java.util.List<?>) presentation.getCurrentSlide().getIsfList());
            for (int i = 0; i < outline.getChildCount(); i++) {
                outline.getChildAt(i).invalidate();
            }
            slideView.invalidate();
            showStatus();
        }
    }
    /** The window shows the current slide's number and the slide count (617). */
    private void showStatus() {
        emo.main.YozoApplication.getInstance().performActionFromApplication(617, new int[]{presentation.getSlideIndex(), presentation.getSlideCount()});
    }
    /** The rectangles' group of shapes, {1, 1} to {1, 6}. */
    private static final org.apache.poi.sl.usermodel.ShapeType[] RECTANGLES = {org.apache.poi.sl.usermodel.ShapeType.RECT,
            org.apache.poi.sl.usermodel.ShapeType.ROUND_RECT, org.apache.poi.sl.usermodel.ShapeType.SNIP_1_RECT,
            org.apache.poi.sl.usermodel.ShapeType.SNIP_2_SAME_RECT, org.apache.poi.sl.usermodel.ShapeType.SNIP_2_DIAG_RECT,
            org.apache.poi.sl.usermodel.ShapeType.SNIP_ROUND_RECT};
    /**
     * Adds a shape of the kind {group, shape, ...} at the middle of the current slide, a quarter of
     * the slide wide and high: {8, 0} a text box, {2, 1} an oval, {1, n} the rectangles' n-th, any
     * other a rectangle; a shape is filled blue with a dark blue outline.
     */
    private org.apache.poi.sl.usermodel.SimpleShape<?, ?> insertShape(int[] kind) {
        java.awt.Dimension size = presentation.getPoiSlideShow().getPageSize();
        org.apache.poi.sl.usermodel.Slide<?, ?> slide = presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex());
        org.apache.poi.sl.usermodel.SimpleShape<?, ?> shape;
        if (kind[0] == 8 && kind[1] == 0) {
            shape = slide.createTextBox();
        } else {
            org.apache.poi.sl.usermodel.AutoShape<?, ?> auto = slide.createAutoShape();
            auto.setShapeType(kind[0] == 2 && kind[1] == 1 ? org.apache.poi.sl.usermodel.ShapeType.ELLIPSE
                    : kind[0] == 1 && kind[1] > 1 && kind[1] <= RECTANGLES.length ? RECTANGLES[kind[1] - 1]
                    : org.apache.poi.sl.usermodel.ShapeType.RECT);
            auto.setFillColor(new java.awt.Color(0x4472C4));
            java.lang.Object simple = auto;
            if (simple instanceof org.apache.poi.xslf.usermodel.XSLFSimpleShape) {
                ((org.apache.poi.xslf.usermodel.XSLFSimpleShape) simple).setLineColor(new java.awt.Color(0x2F528F));
            } else {
                ((org.apache.poi.hslf.usermodel.HSLFSimpleShape) simple).setLineColor(new java.awt.Color(0x2F528F));
            }
            shape = auto;
        }
        shape.setAnchor(new java.awt.geom.Rectangle2D.Double(size.width * 3 / 8.0, size.height * 3 / 8.0, size.width / 4.0, size.height / 4.0));
        return shape;
    }
    /**
     * Adds the picture of the file (PNG or JPEG) at the middle of the current slide, a point a
     * pixel, no wider or higher than the slide; null for a file that is no picture.
     */
    private org.apache.poi.sl.usermodel.PictureShape<?, ?> insertPicture(java.lang.String path) {
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, size);
        if (size.outWidth <= 0) {
            return null;
        }
        org.apache.poi.sl.usermodel.SlideShow<?, ?> show = presentation.getPoiSlideShow();
        org.apache.poi.sl.usermodel.PictureData data;
        try {
            data = show.addPicture(bytes, bytes[0] == (byte) 0x89 ? org.apache.poi.sl.usermodel.PictureData.PictureType.PNG
                    : org.apache.poi.sl.usermodel.PictureData.PictureType.JPEG);
        } catch (java.io.IOException e) {
            return null;
        }
        org.apache.poi.sl.usermodel.PictureShape<?, ?> picture = show.getSlides().get(presentation.getSlideIndex()).createPicture(data);
        java.awt.Dimension page = show.getPageSize();
        double scale = Math.min(1, Math.min(page.width / (double) size.outWidth, page.height / (double) size.outHeight));
        double width = size.outWidth * scale, height = size.outHeight * scale;
        picture.setAnchor(new java.awt.geom.Rectangle2D.Double((page.width - width) / 2, (page.height - height) / 2, width, height));
        return picture;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void removeShape(org.apache.poi.sl.usermodel.Shape<?, ?> shape) {
        if (shape != null) {
            // a .ppt slide's own shapes have no parent, so the shape goes from the current slide
            ((org.apache.poi.sl.usermodel.ShapeContainer) presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex())).removeShape(shape);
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

    /**
     * The slide editor: its model is the presentation; it adds, copies and deletes slides in POI's
     * slide show.
     */
    public class Manager {
        /** The slide copied or cut last and, of a .pptx slide, its layout (a cut slide has lost it). */
        private org.apache.poi.sl.usermodel.Slide<?, ?> clipboard;
        private org.apache.poi.xslf.usermodel.XSLFSlideLayout clipboardLayout;

        /**
         * Adds a slide after the current one, a copy of source's shapes when source is not null
         * (the slide copied or cut last; of a .ppt slide its text boxes), and makes it current.
         */
        public void insertSlide(org.apache.poi.sl.usermodel.Slide<?, ?> source) {
            org.apache.poi.sl.usermodel.SlideShow<?, ?> show = presentation.getPoiSlideShow();
            int at = Math.min(presentation.getSlideIndex() + 1, presentation.getSlideCount());
            if (show instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) {
                org.apache.poi.xslf.usermodel.XMLSlideShow xml = (org.apache.poi.xslf.usermodel.XMLSlideShow) show;
                org.apache.poi.xslf.usermodel.XSLFSlide slide = source == null ? xml.createSlide()
                        : xml.createSlide(clipboardLayout);
                if (source != null) {
                    slide.importContent((org.apache.poi.xslf.usermodel.XSLFSlide) source);
                }
                xml.setSlideOrder(slide, at);
            } else {
                org.apache.poi.hslf.usermodel.HSLFSlideShow ppt = (org.apache.poi.hslf.usermodel.HSLFSlideShow) show;
                org.apache.poi.hslf.usermodel.HSLFSlide slide = ppt.createSlide();
                for (org.apache.poi.hslf.usermodel.HSLFShape shape : source == null ? new java.util.ArrayList<org.apache.poi.hslf.usermodel.HSLFShape>()
                        : ((org.apache.poi.hslf.usermodel.HSLFSlide) source).getShapes()) {
                    if (shape instanceof org.apache.poi.hslf.usermodel.HSLFTextShape) {
                        org.apache.poi.hslf.usermodel.HSLFTextBox box = slide.createTextBox();
                        box.setAnchor(shape.getAnchor());
                        box.setText(((org.apache.poi.hslf.usermodel.HSLFTextShape) shape).getText());
                    }
                }
                // POI swaps the two slides, so the new one steps forward a place at a time
                for (int number = slide.getSlideNumber(); number > at + 1; number--) {
                    ppt.reorderSlide(number, number - 1);
                }
            }
            presentation.setCurrentIndex(at);
        }
        /** Keeps the current slide for a paste. */
        public void copySlide() {
            clipboard = presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex());
            if (clipboard instanceof org.apache.poi.xslf.usermodel.XSLFSlide) {
                clipboardLayout = ((org.apache.poi.xslf.usermodel.XSLFSlide) clipboard).getSlideLayout();
            }
        }
        /** The current slide's speaker notes in their dialog. */
        public void showNoteEditor() {
            NoteDialog dialog = new NoteDialog(getContext(), new NoteEvn());
            dialog.setModel(presentation);
            dialog.show();
        }
        /** Deletes the current slide (a0: 0 deleted, 1 cut); the one after it, else the last, becomes current. */
        public void deleteSlides(int a0) {
            org.apache.poi.sl.usermodel.SlideShow<?, ?> show = presentation.getPoiSlideShow();
            int index = presentation.getSlideIndex();
            if (show instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) {
                ((org.apache.poi.xslf.usermodel.XMLSlideShow) show).removeSlide(index);
            } else {
                ((org.apache.poi.hslf.usermodel.HSLFSlideShow) show).removeSlide(index);
            }
            presentation.setCurrentIndex(Math.max(0, Math.min(index, presentation.getSlideCount() - 1)));
        }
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

    /** A slide's thumbnail in the outline: the slide drawn small with its number, the current one framed. */
    private class Thumbnail extends android.view.View {
        private static final int WIDTH = 160;
        private final int index;

        Thumbnail(int index) {
            super(PresentationView.this.getContext());
            this.index = index;
            setOnClickListener(v -> emo.main.MainApp.getInstance().actionEvent(409, index));
            setOnLongClickListener(v -> {
                emo.main.MainApp.getInstance().actionEvent(409, index);
                showPopupMenu();
                return true;
            });
        }
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            java.awt.Dimension size = presentation.getPoiSlideShow().getPageSize();
            setMeasuredDimension(WIDTH + 16, WIDTH * size.height / size.width + 16);
        }
        @Override
        protected void onDraw(android.graphics.Canvas canvas) {
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            if (index == presentation.getSlideIndex()) {
                paint.setColor(android.graphics.Color.BLUE);
                canvas.drawRect(4, 4, getWidth() - 4, getHeight() - 4, paint);
            }
            canvas.save();
            canvas.translate(8, 8);
            float scale = WIDTH / (float) presentation.getPoiSlideShow().getPageSize().width;
            canvas.scale(scale, scale);
            emo.pg.model.SlideRenderer.draw(canvas, presentation, index);
            canvas.restore();
            paint.setColor(android.graphics.Color.DKGRAY);
            paint.setTextSize(20);
            canvas.drawText(String.valueOf(index + 1), 12, getHeight() - 12, paint);
        }
        /** The slide menu over the thumbnail; each entry acts on the current slide. */
        private void showPopupMenu() {
            com.syrotro.ui.cmcc.CopyPasteDialog.closeCopyPasteInstance();
            com.syrotro.ui.cmcc.CopyPasteDialog menu = com.syrotro.ui.cmcc.CopyPasteDialog.getCreateInstance(getContext());
            int[] codes = {32, 31, 33, 531, 0, 549};
            int[] titles = {com.syrotro.office.base.R.string.a0000_cut, com.syrotro.office.base.R.string.a0000_copy,
                    com.syrotro.office.base.R.string.a0000_paste, com.syrotro.office.base.R.string.yozo_ui_pg_outline_popwindow_add,
                    com.syrotro.office.base.R.string.a0000_delete, com.syrotro.office.base.R.string.a0000_add_note};
            for (int i = 0; i < codes.length; i++) {
                // paste only with a slide copied
                if (codes[i] == 33 && manager.clipboard == null) {
                    continue;
                }
                final int code = codes[i];
                menu.addButton(getResources().getString(titles[i]), -1, 2).setOnClickListener(v -> {
                    com.syrotro.ui.cmcc.CopyPasteDialog.closeCopyPasteInstance();
                    if (code == 0) {
                        manager.deleteSlides(0);
                        refreshViews();
                    } else if (code == 549) {
                        manager.showNoteEditor();
                    } else {
                        emo.main.MainApp.getInstance().actionEvent(code, null);
                    }
                });
            }
            android.graphics.Rect at = new android.graphics.Rect();
            getGlobalVisibleRect(at);
            menu.showbyRect(this, at, at, 1);
        }
    }
}
