/*
 * Builds, styles and attaches the in-app message overlay on the main thread. SHOW inflates a left
 * or right layout chosen by direction, wires the click handlers, then applies the style. Text-only
 * views are added to the WindowManager at once; image styles are added once the image arrives, and
 * fall back to text-only on an image error. CANCEL detaches the view and clears the field that
 * hasAnyView reports. Sizes, colours and drawables come from a styled attribute array obtained
 * once in the constructor, with resource defaults.
 */
package com.obsalio;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class InAppMessageManagerUIHandler extends Handler {

	static final int SHOW_IN_APP_MESSAGE = 0;
	static final int CANCEL_IN_APP_MESSAGE = 2;

	final InAppMessageManager inAppMessageManager;
	/**
	 * The message read by the next SHOW; setInAppMessage sets it before the message is posted.
	 */
	InAppMessage inAppMessage;
	WindowManager manager;
	/**
	 * The current overlay; non-null from inflation until cancel, or until an unknown style clears
	 * it.
	 */
	View inAppMessageView;

	private DisplayMetrics displayMetrics;
	private TypedArray typedArray;

	InAppMessageManagerUIHandler(InAppMessageManager inAppMessageManager, Looper looper) {
		super(looper);
		this.inAppMessageManager = inAppMessageManager;
		this.displayMetrics = inAppMessageManager.context.getResources().getDisplayMetrics();
		this.manager = (WindowManager) inAppMessageManager.context.getSystemService(Context.WINDOW_SERVICE);
		this.typedArray = inAppMessageManager.context.getTheme().obtainStyledAttributes(R.style.ObsalioInAppMessageStyle, R.styleable.InAppMessageStyle);
	}

	/**
	 * Returns this so the caller can chain sendEmptyMessage.
	 */
	InAppMessageManagerUIHandler setInAppMessage(InAppMessage inAppMessage) {
		this.inAppMessage = inAppMessage;
		return this;
	}

	boolean hasAnyView() {
		return inAppMessageView != null;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case SHOW_IN_APP_MESSAGE: {
				createInAppMessageView();
				break;
			}
			case CANCEL_IN_APP_MESSAGE: {
				removeInAppMessageView();
				break;
			}
		}
	}

	private void removeInAppMessageView() {
		if (inAppMessageView != null) {
			// A view can be inflated but not yet attached, for example while its image is still
			// loading, so removeView runs only when it has a parent.
			if (inAppMessageView.getParent() != null) {
				manager.removeView(inAppMessageView);
			}
			inAppMessageView = null;
		}
	}

	private void createInAppMessageView() {
		LayoutInflater inflater = (LayoutInflater) inAppMessageManager.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Direction 0 is left, 1 is right; anything else shows nothing
		if (inAppMessage.getDirection() == 0) {
			inAppMessageView = inflater.inflate(R.layout.obsalio_layout_left_in_app_message, null);
		} else if (inAppMessage.getDirection() == 1) {
			inAppMessageView = inflater.inflate(R.layout.obsalio_layout_right_in_app_message, null);
		} else {
			return;
		}

		// Cancel is posted rather than run inline, so the view is removed on a later handler turn,
		// after the action and the open event.
		inAppMessageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				inAppMessageManager.cancel();
				inAppMessageManager.actionPerformer.performAction(inAppMessageManager.context, inAppMessage.getAction());
				if (!TextUtils.isEmpty(inAppMessage.getId())) {
					inAppMessageManager.requestSender.sendRequestEvent(new EventPushOpen(inAppMessage.getId()));
				}
			}
		});

		LinearLayout container = (LinearLayout) inAppMessageView.findViewById(R.id.container);
		container.setBackgroundDrawable(getContainerLayoutBackgroundColor());

		ImageView cancelAction = (ImageView) inAppMessageView.findViewById(R.id.cancel_action);
		cancelAction.setBackgroundDrawable(getCancelActionDrawable());
		// The dismiss event is sent before cancel, while the message is still at hand.
		cancelAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(inAppMessage.getId())) {
					inAppMessageManager.requestSender.sendRequestEvent(new EventPopupDismiss(inAppMessage.getId()));
				}
				inAppMessageManager.cancel();
			}
		});

		// Styling also attaches the view: directly for style 0, and only after the image request
		// for styles 1 and 2.
		applyStyleToInAppMessageView();
	}

	private void applyStyleToInAppMessageView() {
		// Style 0: text only, 1: image and text, 2: full image
		switch (inAppMessage.getStyle()) {
			case 0: {
				applyStyleNoImage();
				break;
			}
			case 1: {
				applyStyleImageAndText();
				break;
			}
			case 2: {
				applyStyleFullImage();
				break;
			}
			default: {
				// An unknown style drops the reference without attaching anything, so hasAnyView
				// then reports false.
				inAppMessageView = null;
				break;
			}
		}
	}

	private void applyStyleFullImage() {
		// The image fills the whole overlay box.
		setImageView(getWidth(), getHeight());
	}

	private void applyStyleImageAndText() {
		// A square image whose side equals the overlay height, leaving the rest of the width for
		// the text.
		setImageView(getHeight(), getHeight());
		setTextAndHeaderView();
	}

	/**
	 * Also the image-error fallback, so a failed image still shows the header and text.
	 */
	final void applyStyleNoImage() {
		setTextAndHeaderView();
		manager.addView(inAppMessageView, setInAppMessageViewParams());
	}

	private void setTextAndHeaderView() {
		TextView header = (TextView) inAppMessageView.findViewById(R.id.header);
		TextView text = (TextView) inAppMessageView.findViewById(R.id.text);

		if (!TextUtils.isEmpty(inAppMessage.getHeader())) {
			header.setVisibility(View.VISIBLE);
			header.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTitleSize());
			header.setTextColor(getTitleColor());
			header.setTypeface(getTitleAndTextFont(header.getTypeface()));
			header.setText(inAppMessage.getHeader());
			// With a header, the text is limited to 2 lines so both fit; without one it gets 3.
			text.setMaxLines(2);
		} else {
			text.setMaxLines(3);
		}

		if (!TextUtils.isEmpty(inAppMessage.getText())) {
			text.setVisibility(View.VISIBLE);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
			text.setTextColor(getTextColor());
			text.setTypeface(getTitleAndTextFont(text.getTypeface()));
			text.setText(inAppMessage.getText());
		}
	}

	private void setImageView(final int width, final int height) {
		// With no image string nothing is attached, so styles 1 and 2 then never show.
		if (!TextUtils.isEmpty(inAppMessage.getImage())) {
			final ImageView imageView = (ImageView) inAppMessageView.findViewById(R.id.image);
			inAppMessageManager.imageFetcher.addImageCache(new PushImageFetcher$NoImageCache())
							.fetchInAppMessagePicture(inAppMessage.getImage(), new ImageLoader.ImageListener() {
								@Override
								public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
									// Volley may first call with a null bitmap while the request
									// is in flight. A null field means the overlay was cancelled
									// during loading, which stops a late attach.
									if (container.getBitmap() != null && inAppMessageView != null) {
										imageView.setVisibility(View.VISIBLE);
										imageView.getLayoutParams().width = width;
										imageView.getLayoutParams().height = height;
										imageView.requestLayout();
										imageView.setImageBitmap(container.getBitmap());
										manager.addView(inAppMessageView, setInAppMessageViewParams());
									}
								}

								@Override
								public void onErrorResponse(VolleyError error) {
									if (inAppMessageView != null) {
										applyStyleNoImage();
									}
								}
							}, width, height);
		}
	}

	final WindowManager.LayoutParams setInAppMessageViewParams() {
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.width = getWidth();
		lp.height = getHeight();
		// Because gravity is TOP, y pushes the overlay down from the top edge.
		lp.y = getWeight();
		lp.format = PixelFormat.TRANSLUCENT;
		lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		// Not focusable, so key input keeps going to the app window behind.
		lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		lp.type = WindowManager.LayoutParams.TYPE_TOAST;
		return lp;
	}

	// Styled sizes are percentages of the screen dimension
	private int getWidth() {
		// In landscape the percentage applies to heightPixels, otherwise to widthPixels; e.g. 90
		// with widthPixels 1080 gives 972 px.
		int width = typedArray.getInteger(R.styleable.InAppMessageStyle_inAppMessageWidth, inAppMessageManager.context.getResources().getInteger(R.integer.obsalio_default_vertical_width));
		return inAppMessageManager.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
						(int) (width * displayMetrics.heightPixels / 100.0) : (int) (width * displayMetrics.widthPixels / 100.0);
	}

	private int getHeight() {
		// Mirrors getWidth with the axes swapped; e.g. 15 with heightPixels 1920 in portrait gives
		// 288 px.
		int height = typedArray.getInteger(R.styleable.InAppMessageStyle_inAppMessageHeight, inAppMessageManager.context.getResources().getInteger(R.integer.obsalio_default_vertical_height));
		return inAppMessageManager.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
						(int) (height * displayMetrics.widthPixels / 100.0) : (int) (height * displayMetrics.heightPixels / 100.0);
	}

	private int getWeight() {
		// The top offset as a percentage of the same axis as the height; e.g. 5 of 1920 gives 96
		// px.
		int weight = typedArray.getInteger(R.styleable.InAppMessageStyle_inAppMessageWeight, inAppMessageManager.context.getResources().getInteger(R.integer.obsalio_default_vertical_weight));
		return inAppMessageManager.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
						(int) (weight * displayMetrics.widthPixels / 100.0) : (int) (weight * displayMetrics.heightPixels / 100.0);
	}

	@SuppressWarnings("deprecation")
	private Drawable getContainerLayoutBackgroundColor() {
		Drawable drawable;
		try {
			drawable = typedArray.getDrawable(R.styleable.InAppMessageStyle_inAppMessageBackgroundColor);
			if (drawable == null) {
				int backgroundColor = typedArray.getColor(R.styleable.InAppMessageStyle_inAppMessageBackgroundColor, inAppMessageManager.context.getResources().getColor(android.R.color.background_light));
				// A colour equal to the platform light background counts as unset, and the bundled
				// background drawable is used instead.
				if (backgroundColor == inAppMessageManager.context.getResources().getColor(android.R.color.background_light)) {
					drawable = inAppMessageManager.context.getResources().getDrawable(R.drawable.obsalio_bg_in_app_message);
				} else {
					drawable = new ColorDrawable(backgroundColor);
				}
			}
		} catch (Exception e) {
			// Any failure while reading the attribute also falls back to the bundled drawable.
			drawable = inAppMessageManager.context.getResources().getDrawable(R.drawable.obsalio_bg_in_app_message);
		}
		return drawable;
	}

	@SuppressWarnings("deprecation")
	private Drawable getCancelActionDrawable() {
		try {
			// A missing attribute or a read failure both fall back to the bundled cancel icon.
			Drawable drawable = typedArray.getDrawable(R.styleable.InAppMessageStyle_inAppMessageCancelButtonDrawable);
			if (drawable != null) {
				return drawable;
			} else {
				return inAppMessageManager.context.getResources().getDrawable(R.drawable.obsalio_ic_action_cancel);
			}
		} catch (Exception e) {
			return inAppMessageManager.context.getResources().getDrawable(R.drawable.obsalio_ic_action_cancel);
		}
	}

	private float getTitleSize() {
		// Returns whole pixels, which is why callers set the size with COMPLEX_UNIT_PX.
		return typedArray.getDimensionPixelSize(R.styleable.InAppMessageStyle_inAppMessageTitleSize,
						inAppMessageManager.context.getResources().getDimensionPixelSize(R.dimen.obsalio_text_default_size));
	}

	private int getTitleColor() {
		return typedArray.getColor(R.styleable.InAppMessageStyle_inAppMessageTitleColor,
						inAppMessageManager.context.getResources().getColor(android.R.color.primary_text_light));
	}

	private float getTextSize() {
		return typedArray.getDimensionPixelSize(R.styleable.InAppMessageStyle_inAppMessageTextSize,
						inAppMessageManager.context.getResources().getDimensionPixelSize(R.dimen.obsalio_text_default_size));
	}

	private int getTextColor() {
		return typedArray.getColor(R.styleable.InAppMessageStyle_inAppMessageTextColor,
						inAppMessageManager.context.getResources().getColor(android.R.color.primary_text_light));
	}

	private Typeface getTitleAndTextFont(Typeface typeface) {
		try {
			// Any exception while reading the path or loading the asset keeps the view's current
			// typeface.
			String fontPath = typedArray.getString(R.styleable.InAppMessageStyle_inAppMessageFontPath);
			return Typeface.createFromAsset(inAppMessageManager.context.getResources().getAssets(), fontPath);
		} catch (Exception ignored) {
		}
		return typeface;
	}

}
