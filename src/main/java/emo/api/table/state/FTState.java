package emo.api.table.state;

/** Document engine stand-in: only the members the app calls; see README. */
public class FTState extends emo.table.control.FTTableState {
    public FTState() {
        super();
    }
    public int getType() {
        return 0;
    }
    public static void refresh() {
    }
}
