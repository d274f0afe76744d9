package com.syrotro.ui.swipe;

/** The menu item tapped: its row's menu, which side it is on (-1 right, 1 left) and its place in the menu. */
public class SwipeMenuBridge {

    private final SwipeRecyclerView.SwipeMenuLayout layout;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeRecyclerView.SwipeMenuLayout layout, int direction, int position) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
    }

    /** Swipes the row back over its menu. */
    public void closeMenu() {
        layout.close();
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }
}
