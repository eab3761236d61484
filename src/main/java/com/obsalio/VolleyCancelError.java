package com.obsalio;

import com.android.volley.VolleyError;

/**
 * Reported for a request that was cancelled before it was answered.
 */
class VolleyCancelError extends VolleyError {
}
