// Stand-in for android-pdf-viewer's PDFView (not served; no PDF renderer is rebuilt): counts the document's pages,
// shows one page at a time as a numbered sheet, and pages on a swipe or tap, calling the load and page-change
// listeners as the real view does.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean nightMode;
    private OnPageChangeListener onPageChangeListener;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> readAll(getContext().getAssets().open(assetName)));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(() -> bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Page objects of the document; a file whose pages sit in compressed streams counts as one page. */
    static int countPages(byte[] pdf) {
        Matcher matcher = PAGE_OBJECT.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return Math.max(count, 1);
    }

    private void showPage(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The library's view scrolls with the finger, but here only the release picks the
            // page. A drag down of more than an eighth of the view's height goes back, and
            // anything else, a tap included, goes forward. For a view 800 high, dy must exceed 100
            // to go back.
            float dy = event.getY() - downY;
            showPage(dy > getHeight() / 8f ? currentPage - 1 : currentPage + 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(nightMode ? Color.BLACK : Color.WHITE);
        if (pageCount > 0) {
            paint.setColor(nightMode ? Color.WHITE : Color.DKGRAY);
            paint.setTextSize(getResources().getDisplayMetrics().density * 16);
            canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    interface DocumentSource {
        byte[] read() throws IOException;
    }

    public class Configurator {
        private final DocumentSource source;
        private boolean enableSwipe = true;
        private int defaultPage;
        private boolean night;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;

        Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Layout settings below are accepted; this stand-in always shows one whole page at a time. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.night = nightMode;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.pageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.loadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** Reads the document on the calling thread, then shows its first page on the view's thread. */
        public void load() {
            int pages;
            try {
                pages = countPages(source.read());
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            post(() -> {
                swipeEnabled = enableSwipe;
                nightMode = night;
                onPageChangeListener = pageChangeListener;
                pageCount = pages;
                if (loadCompleteListener != null) {
                    loadCompleteListener.loadComplete(pages);
                }
                showPage(defaultPage);
            });
        }
    }
}
