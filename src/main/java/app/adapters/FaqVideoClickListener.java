/*
 * Click handler for video answer rows in the FAQ list: it starts the video activity from the
 * adapter's context, passing "InvoiceParam" under the "VideoParameter" extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.prefs.AppConstants;

import com.elratia.perakende.mobilislem.activities.MovingProcessVideoActivity;

final class FaqVideoClickListener implements View.OnClickListener {
    final FaqAdapter owner;

    FaqVideoClickListener(FaqAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(FaqAdapter.getContext(this.owner), MovingProcessVideoActivity.class);
        String param = AppConstants.sessionToken;
        intent.putExtra("VideoParameter", "InvoiceParam");
        FaqAdapter.getContext(this.owner).startActivity(intent);
    }
}
