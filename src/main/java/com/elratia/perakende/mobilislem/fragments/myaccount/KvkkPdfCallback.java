package com.elratia.perakende.mobilislem.fragments.myaccount;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives the downloaded PDF for CollectDataKvkkCompanyInfoFragment and hands its bytes to that
 * fragment's pdfView.
 */
final class KvkkPdfCallback implements Callback {
  final CollectDataKvkkCompanyInfoFragment fragment;

  KvkkPdfCallback(CollectDataKvkkCompanyInfoFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A failed download only prints the trace, so the viewer is left as it was.
   */
  public final void onFailure(Call call, IOException e) {
    e.printStackTrace();
  }

  // Shows the downloaded PDF bytes in the fragment's viewer.
  public final void onResponse(Call call, Response response) throws IOException {
    // The whole body is read into memory before the viewer is configured.
    PDFView.Configurator configurator = this.fragment.pdfView.fromBytes(response.body().bytes());
    configurator.swipeHorizontal(false);
    configurator.enableDoubletap(false);
    configurator.defaultPage(0);
    configurator.spacing(0);
    configurator.pageFitPolicy(FitPolicy.WIDTH);
    // OkHttp calls back on its own thread; the viewer is loaded on the main thread.
    this.fragment.pdfView.post(configurator::load);
  }
}
