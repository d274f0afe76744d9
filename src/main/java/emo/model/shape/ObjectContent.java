package emo.model.shape;

/** Document engine stand-in: only the members the app calls; see README. What an object holds: its text, a picture or a chart, of the kinds below. */
public class ObjectContent extends emo.content.EditableContent implements emo.chart.model.ChartContent {
    public ObjectContent() {
        super();
    }
    /** The content of an object that holds text its view edits (the object menu offers Edit text for it). */
    public static class Text extends ObjectContent implements emo.wp.control.TextObject {
    }
    /** A picture's content (the object menu offers Crop and Save to album for it). */
    public static class Picture extends ObjectContent implements emo.image.EditableContent {
        /** The picture's file name in its document and its data (Save to album reads them), or none. */
        private final String name;
        private final byte[] data;

        public Picture() {
            this(null, null);
        }
        public Picture(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
        /** The picture's file name in its document (its type's ending), or null. */
        @Override
        public String getCacheImageName() {
            return name;
        }
        /** The picture's image, or null where its data is none an image is read from. */
        @Override
        public com.android.b.a.e.e getImage() {
            android.graphics.Bitmap bitmap = data == null ? null : android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                return null;
            }
            com.android.b.a.e.e image = new com.android.b.a.e.e(bitmap.getWidth(), bitmap.getHeight(), 2);
            new android.graphics.Canvas(image.c()).drawBitmap(bitmap, 0, 0, null);
            return image;
        }
    }
    /** A chart's content: the chart, whose data is its source (ChartObject.getSource). */
    public static class Chart extends ObjectContent implements emo.chart.undo.ChartObject {
        private final emo.chart.control.VChart chart;

        public Chart(emo.chart.control.VChart chart) {
            this.chart = chart;
        }
        @Override
        public emo.chart.control.VChart getChart() {
            return chart;
        }
    }
}
