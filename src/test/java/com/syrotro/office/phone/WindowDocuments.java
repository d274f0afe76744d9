package com.syrotro.office.phone;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Documents made with POI on the device, opened in their windows from the file list. */
final class WindowDocuments {

    private WindowDocuments() {
    }

    /** Download/talk.pptx: two slides, a text on each. */
    static File putTalk() throws IOException {
        File file = PhoneUser.storage("Download/talk.pptx");
        file.getParentFile().mkdirs();
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            show.createSlide().createTextBox().setText("Quarterly review");
            show.createSlide().createTextBox().setText("Second slide");
            show.write(out);
        }
        return file;
    }

    /** Documents/costs.xlsx: a column of costs under a heading and their total by a formula. */
    static File putCosts() throws IOException {
        File file = PhoneUser.storage("Documents/costs.xlsx");
        file.getParentFile().mkdirs();
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet("Costs");
            sheet.createRow(0).createCell(0).setCellValue("Rent");
            sheet.getRow(0).createCell(1).setCellValue(1200);
            sheet.createRow(1).createCell(0).setCellValue("Power");
            sheet.getRow(1).createCell(1).setCellValue(80.5);
            sheet.createRow(2).createCell(1).setCellFormula("SUM(B1:B2)");
            book.write(out);
        }
        return file;
    }

    /** Starts the app and taps the document in the phone's folder; its window is on top. */
    static void open(PhoneUser user, String folder, String name) {
        user.driver.serveFrameService();
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap(folder);
        user.tap(name);
    }
}
