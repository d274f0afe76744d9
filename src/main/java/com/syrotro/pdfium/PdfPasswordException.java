package com.syrotro.pdfium;

import java.io.IOException;

/** The file is protected and the password given (or none) does not open it. */
public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
