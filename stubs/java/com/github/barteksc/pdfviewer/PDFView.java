/*
 * Stand-in for PDFView of android-pdf-viewer (com.github.barteksc), a PDF renderer that the
 * registry here does not serve and whose native renderer can't run here. A plain view that opens
 * the PDF asset, counts its pages and keeps the current page, which it draws as a plain page
 * showing its number and the count ("3 / 5"); a swipe up turns to the next page and a swipe down
 * to the previous one, as the real view scrolls. Only what the app calls.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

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

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int pageCount;
  private int currentPage;
  private float downY;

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
    // withAnimation is ignored in this stub; the library's PDFView scrolls to the page with
    // animation when it is true.
    currentPage = Math.max(0, Math.min(page, pageCount - 1));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float margin = 8 * getResources().getDisplayMetrics().density;
    canvas.drawColor(Color.LTGRAY);
    paint.setColor(Color.WHITE);
    canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
    paint.setColor(Color.BLACK);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(4 * margin);
    canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
  }

  /** A swipe up shows the next page, a swipe down the previous one. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      float moved = downY - event.getY();
      if (Math.abs(moved) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
        jumpTo(currentPage + (moved > 0 ? 1 : -1), true);
      }
    }
    return true;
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
    invalidate();
  }

  /** Settings of one document to open. */
  public class Configurator {
    private final String assetName;

    private Configurator(String assetName) {
      this.assetName = assetName;
    }

    public void load() {
      // Opens and counts pages synchronously on the calling thread, while the library decodes the
      // document in the background.
      open(assetName);
    }
  }
}
