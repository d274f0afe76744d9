package emo.pg.view;

/**
 * The current slide's speaker notes in a field; OK writes them into the slide's notes in POI: a
 * .pptx slide's notes body, a .ppt slide's notes body (its notes sheet made when it has none).
 */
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
        org.apache.poi.sl.usermodel.TextShape<?, ?> body = body(false);
        field.setText(body == null ? "" : body.getText());
    }

    private void save() {
        body(true).setText(field.getText().toString());
        ((emo.shape.warp.EditController) emo.main.MainApp.getInstance().getPresentationView().getMediator()).fireChangeEvent(null, 0);
    }

    /** The body placeholder of the current slide's notes, made with the notes when create is set. */
    private org.apache.poi.sl.usermodel.TextShape<?, ?> body(boolean create) {
        if (model.getPoiSlideShow() instanceof org.apache.poi.hslf.usermodel.HSLFSlideShow) {
            return pptBody(create);
        }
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

    /** The .ppt slide's notes body; with create, made (with its notes) when missing. */
    private org.apache.poi.hslf.usermodel.HSLFTextShape pptBody(boolean create) {
        org.apache.poi.hslf.usermodel.HSLFSlideShow show = (org.apache.poi.hslf.usermodel.HSLFSlideShow) model.getPoiSlideShow();
        org.apache.poi.hslf.usermodel.HSLFSlide slide = show.getSlides().get(model.getSlideIndex());
        org.apache.poi.hslf.usermodel.HSLFNotes notes = slide.getNotes();
        org.apache.poi.hslf.usermodel.HSLFSimpleShape body = notes == null ? null : notes.getPlaceholder(org.apache.poi.sl.usermodel.Placeholder.BODY);
        if (body instanceof org.apache.poi.hslf.usermodel.HSLFTextShape || !create) {
            return body instanceof org.apache.poi.hslf.usermodel.HSLFTextShape ? (org.apache.poi.hslf.usermodel.HSLFTextShape) body : null;
        }
        if (notes == null) {
            notes = createNotes(show, slide);
        }
        org.apache.poi.hslf.usermodel.HSLFTextBox box = new org.apache.poi.hslf.usermodel.HSLFTextBox();
        notes.addShape(box);
        box.setPlaceholder(org.apache.poi.sl.usermodel.Placeholder.BODY);
        box.setRunType(org.apache.poi.sl.usermodel.TextShape.TextPlaceholder.NOTES.nativeId);
        java.awt.Dimension page = show.getPageSize();
        box.setAnchor(new java.awt.geom.Rectangle2D.Double(page.width / 8.0, page.height / 2.0, page.width * 3 / 4.0, page.height / 3.0));
        return box;
    }

    /**
     * Makes the slide's notes sheet, as POI makes a slide: a notes record (its atom and an empty
     * drawing) among the document's persisted records, listed in the notes' slide list; the
     * slide's atom points at it. POI sets a sheet's slide show only within its package.
     */
    private static org.apache.poi.hslf.usermodel.HSLFNotes createNotes(org.apache.poi.hslf.usermodel.HSLFSlideShow show,
                                                                        org.apache.poi.hslf.usermodel.HSLFSlide slide) {
        try {
            java.io.ByteArrayOutputStream drawing = new java.io.ByteArrayOutputStream();
            new org.apache.poi.hslf.record.PPDrawing().writeOut(drawing);
            java.nio.ByteBuffer record = java.nio.ByteBuffer.allocate(8 + 16 + drawing.size()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            // the notes container, its atom (the slide's id; it follows the master's objects, scheme and background) and the drawing
            record.putShort((short) 0x0F).putShort(org.apache.poi.hslf.record.RecordTypes.Notes.typeID).putInt(16 + drawing.size());
            record.putShort((short) 1).putShort(org.apache.poi.hslf.record.RecordTypes.NotesAtom.typeID).putInt(8);
            record.putInt(slide._getSheetNumber()).putShort((short) 7).putShort((short) 0);
            record.put(drawing.toByteArray());
            org.apache.poi.hslf.record.Notes notesRecord = (org.apache.poi.hslf.record.Notes) org.apache.poi.hslf.record.Record
                    .createRecordForType(org.apache.poi.hslf.record.RecordTypes.Notes.typeID, record.array(), 0, record.capacity());

            notesRecord.setLastOnDiskOffset(-1);
            show.getSlideShowImpl().appendRootLevelRecord(notesRecord);
            java.util.Map<org.apache.poi.hslf.record.RecordTypes, org.apache.poi.hslf.record.PositionDependentRecord> records = new java.util.HashMap<>();
            show.getSlideShowImpl().updateAndWriteDependantRecords(null, records);
            org.apache.poi.hslf.record.UserEditAtom edit = (org.apache.poi.hslf.record.UserEditAtom) records.get(org.apache.poi.hslf.record.RecordTypes.UserEditAtom);
            int persistId = edit.getMaxPersistWritten() + 1;
            edit.setMaxPersistWritten(persistId);
            ((org.apache.poi.hslf.record.PersistPtrHolder) records.get(org.apache.poi.hslf.record.RecordTypes.PersistPtrIncrementalBlock))
                    .addSlideLookup(persistId, notesRecord.getLastOnDiskOffset());
            notesRecord.setSheetId(persistId);

            org.apache.poi.hslf.record.SlideListWithText list = show.getDocumentRecord().getNotesSlideListWithText();
            if (list == null) {
                list = new org.apache.poi.hslf.record.SlideListWithText();
                list.setInstance(org.apache.poi.hslf.record.SlideListWithText.NOTES);
                show.getDocumentRecord().addSlideListWithText(list);
            }
            org.apache.poi.hslf.record.SlidePersistAtom persist = new org.apache.poi.hslf.record.SlidePersistAtom();
            persist.setRefID(persistId);
            persist.setSlideIdentifier(persistId);
            list.addSlidePersistAtom(persist);

            org.apache.poi.hslf.usermodel.HSLFNotes notes = new org.apache.poi.hslf.usermodel.HSLFNotes(notesRecord);
            java.lang.reflect.Method setShow = org.apache.poi.hslf.usermodel.HSLFSheet.class.getDeclaredMethod("setSlideShow", org.apache.poi.hslf.usermodel.HSLFSlideShow.class);
            setShow.setAccessible(true);
            setShow.invoke(notes, show);
            slide.setNotes(notes);
            // the slide's atom names the notes by their identifier in the notes' list
            slide.getSlideRecord().getSlideAtom().setNotesID(persistId);
            return notes;
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
