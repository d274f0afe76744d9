/*
 * Configures the pad presentation controller. A static table picks the submenu class for each
 * main-menu id, preInit shows the toolbar play item, and init gives that item a tooltip and a
 * click handler that runs action 528. Action 550 is intercepted to restyle the note button in the
 * view bar using its boolean value inverted; every other action falls through to the base
 * controller.
 */
package com.syrotro.office.ui.pad_mini;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.DeskViewControllerPG;
import com.syrotro.SubMenuAbstract;

public class PadViewControllerPG extends DeskViewControllerPG {

    public PadViewControllerPG(AppDeskFrameActivity activity) {
        super(activity);
    }


    /**
     * An instance initializer on an anonymous subclass fills this once, and because it is static
     * every controller instance shares it.
     */
    private static final SparseArray<Class<? extends SubMenuAbstract>> subMenuClassMap = new SparseArray<Class<? extends SubMenuAbstract>>() {
        {
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_file, PadSubMenuPgFile.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_play, PadSubMenuPgPlay.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_start, PadSubMenuPgStart.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_insert, PadSubMenuPgInsert.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_design, PadSubMenuPgDesign.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_transition, PadSubMenuPgTransition.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_sign, PadSubMenuSign.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_view, PadSubMenuPgView.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_image, PadSubMenuImage.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_shape, PadSubMenuShape.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_table, PadSubMenuTable.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_chart, PadSubMenuChart.class);
        }
    };

    @Override
    protected Class<? extends SubMenuAbstract> getSubMenuClass(int parentMenuId) {
        // Returns null for any main-menu id that is not in the table.
        return subMenuClassMap.get(parentMenuId, null);
    }


    @Override
    public void init() {

        // Base initialization runs first, and the play item setup only adds to it.
        super.init();

        setToolbarItemTooltip(R.id.yozo_ui_app_frame_toolbar_play, R.string.yozo_ui_desk_pg_main_menu_item_text_play, 0);
        // Looked up after super.init(), so the base setup is complete before the listener is
        // attached.
        View playItem = toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_play);
        playItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start slide show
                performAction(528, 0);
            }
        });


    }

    @Override
    protected void onAppActionPerformed(int actionId, Object object) {
        switch (actionId) {
            case 550:
                // The value is negated: true from the action keeps the plain icon and color, and
                // false switches to the highlighted ones.
                setPgViewBarNoteViewStatus(!((boolean) object));
                break;
            default:
                super.onAppActionPerformed(actionId, object);
        }
    }

    @Override
    public void preInit() {
        super.preInit();
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_play, true);

    }

    /**
     * Swaps the note view's left icon and its text color together between the highlighted and
     * plain resources; each call also clears the other three compound drawable sides.
     */
    private void setPgViewBarNoteViewStatus(boolean isOpenAction){
        TextView noteTextView = (TextView) pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_note);

        if(isOpenAction) {
            noteTextView.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(
                    R.drawable.yozo_ui_desk_toolbar_item_icon_pg_note_highlight),
                    null, null, null);
            noteTextView.setTextColor(activity.getColor(R.color.yozo_ui_desk_pg_view_bar_note_view_highlight_color));
        }else{
            noteTextView.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(
                    R.drawable.yozo_ui_desk_toolbar_item_icon_pg_note),
                    null, null, null);
            noteTextView.setTextColor(activity.getColor(R.color.yozo_ui_desk_pg_view_bar_note_view_color));
        }
    }
}
