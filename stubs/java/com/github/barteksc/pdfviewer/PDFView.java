/*
 * Stand-in for PDFView of android-pdf-viewer (com.github.barteksc), a PDF renderer that the
 * registry here does not serve and whose native renderer can't run here. A plain view that opens
 * the PDF asset, counts its pages and keeps the current page; it draws nothing. Only what the app
 * calls.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shows a PDF one page at a time. */
public class PDFView extends View {
  /** A page object of the PDF: "/Type /Page", not the "/Type /Pages" tree nodes. */
  private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

  private int pageCount;
  private int currentPage;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Starts opening the PDF asset with the given name; load() opens it. */
  public Configurator fromAsset(String assetName) {
    return new Configurator(assetName);
  }

  public int getPageCount() {
    return pageCount;
  }

  /** The page shown, counted from 0. */
  public int getCurrentPage() {
    return currentPage;
  }

  /** Moves to the page, kept within the document. */
  public void jumpTo(int page, boolean withAnimation) {
    currentPage = Math.max(0, Math.min(page, pageCount - 1));
  }

  private void open(String assetName) {
    try (InputStream in = getContext().getAssets().open(assetName)) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) != -1; ) {
        bytes.write(buffer, 0, n);
      }
      Matcher pages = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
      int count = 0;
      while (pages.find()) {
        count++;
      }
      pageCount = count;
    } catch (IOException e) {
      Log.e("PDFView", "Cannot open " + assetName, e);
      pageCount = 0;
    }
    currentPage = 0;
  }

  /** Settings of one document to open. */
  public class Configurator {
    private final String assetName;

    private Configurator(String assetName) {
      this.assetName = assetName;
    }

    public void load() {
      open(assetName);
    }
  }
}
