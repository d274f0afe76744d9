package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.cloud.Drive;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/**
 * On the desk, against the server stand-in: copy a cloud file into a folder made in the folder
 * picker and move one into another, rename one and delete it, each from the item pop-up.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskCloudFileOpsTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void copyMoveRenameAndDelete() throws Exception {
        user.start();
        Drive.createFolder("0", "Archive");
        Drive.upload("0", "alpha.docx", "cloud alpha.docx");
        Drive.upload("0", "beta.xlsx", "cloud beta.xlsx");
        user.tap(user.text(R.string.yozo_ui_cloudfile));

        // copied into a folder made in the picker, which then stands in it
        user.more("alpha.docx", user.text(R.string.desk_ui_copy));
        user.tap(user.text(R.string.yozo_ui_create_floder));
        EditText folder = user.driver.view(R.id.pick_name);
        folder.setText("Fresh");
        user.tapId(R.id.tv_confirm);
        user.tap(user.text(R.string.yozo_ui_copy_to_this_path));
        DeskCloud.holds("/Fresh", List.of("alpha.docx"));

        user.more("beta.xlsx", user.text(R.string.yozo_ui_home_popview_move));
        user.tap("Archive");
        user.tap(user.text(R.string.yozo_ui_move_to_this_path));
        DeskCloud.holds("/Archive", List.of("beta.xlsx"));
        user.shows(List.of("Archive", "Fresh", "alpha.docx"));
        user.more("alpha.docx", user.text(R.string.yozo_ui_home_popview_move));
        user.driver.recreate(); // turned while the picker shows: it closes
        user.await(user.text(R.string.yozo_ui_move_to_this_path), false);

        user.more("alpha.docx", user.text(R.string.yozo_ui_rename));
        EditText name = user.driver.view(R.id.et);
        assertEquals("alpha", name.getText().toString());
        name.setText("gamma");
        user.tap(user.text(R.string.yozo_ui_sure));
        DeskCloud.holds("/", List.of("Archive", "Fresh", "gamma.docx"));
        user.shows(List.of("Archive", "Fresh", "gamma.docx"));

        user.more("gamma.docx", user.text(R.string.yozo_ui_clear));
        user.tap(user.text(R.string.yozo_ui_sure));
        DeskCloud.holds("/", List.of("Archive", "Fresh"));
        user.shows(List.of("Archive", "Fresh"));
    }
}
