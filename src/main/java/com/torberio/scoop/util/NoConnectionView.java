/*
 * Shows an error panel with an image, message and optional retry button inside a parent ViewGroup.
 * A Builder collects the context, parent, layout params, message, padding and retry listener and
 * hands them to the private constructor. Callers must call setupMessageView once, which inflates
 * the layout and applies defaults, before showView or hideView, because both use the inflated
 * views. Clicks on the retry button or the image both go to OnRetryListener.
 */
package com.torberio.scoop.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberio.scoop.R;

public class NoConnectionView implements View.OnClickListener {

	private Context              context;
	private OnRetryListener      retryListener;
	private int                  image;
	private int                  paddingLeft;
	private int                  paddingTop;
	private int                  paddingRight;
	private int                  paddingBottom;
	private String               message;
	private boolean              showButton;
	private Button               btnRetry;
	private TextView             txtErrorMessage;
	private ImageView            imgErrorMessage;
	private View                 messageView;
	
	private ViewGroup.LayoutParams 		params;
    private ViewGroup                   parent;

	/**
	 * Only copies values; no views exist until setupMessageView runs.
	 */
	private NoConnectionView(Builder builder) {
		this.context = builder.context;
		this.params = builder.params;
		this.parent = builder.parent;
		
		this.image = builder.drawable;
		this.message = builder.message;
		this.showButton = builder.showButton;
		this.paddingLeft 	= builder.paddingLeft;
		this.paddingTop 	= builder.paddingTop;
		this.paddingRight 	= builder.paddingRight;
		this.paddingBottom 	= builder.paddingBottom;
		this.retryListener = builder.retryListener;
	}

	/**
	 * Takes effect at the next showView, but setupMessageView overwrites the image, so a value set
	 * before setup is lost.
	 */
	public void setImage(int image) {
		this.image = image;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Needs a non-null context, which comes only from Builder.with.
	 */
	public void setMessage(int id) {
		this.message = context.getString(id);
	}
	
	public void setupMessageView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with a null root drops the layout root's XML layout params, which is why
		// params are set explicitly at the end of this method.
		messageView = inflater.inflate(R.layout.layout_no_connection, null, false);
		imgErrorMessage = (ImageView) messageView.findViewById(R.id.img_error_message);
        txtErrorMessage = (TextView) messageView.findViewById(R.id.txt_error_message);
        btnRetry = (Button) messageView.findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(this);
        imgErrorMessage.setOnClickListener(this);
        
        // Replaces any image from the Builder or setImage called before setup.
        image = R.drawable.ic_no_network;

        // Falls back to the network error string when no message or an empty one was given.
        if ((this.message == null) || (message.isEmpty())) {
            this.message = context.getString(R.string.scoop_dialog_network_error_title_text);
        }
        
        // Zero means unset for left and right, which default to 32; top and bottom stay at 0. Each
        // value goes through ViewUtil.dpToPx before use.
        if(paddingLeft == 0) {
        	paddingLeft = 32;
        }
        if(paddingRight == 0) {
        	paddingRight = 32;
        }
        
        LinearLayout errorContainerLayout = (LinearLayout) messageView.findViewById(R.id.container_error_message);
		errorContainerLayout.setPadding(ViewUtil.dpToPx(paddingLeft), ViewUtil.dpToPx(paddingTop),
				ViewUtil.dpToPx(paddingRight), ViewUtil.dpToPx(paddingBottom));

        // The Builder's showButton defaults to false, so the button is hidden unless
        // showButton(true) was called.
        if(!showButton) {
        	btnRetry.setVisibility(View.GONE);
        }
        
        messageView.setLayoutParams(params);
	}
	
	/**
	 * Message and image are applied here rather than in setup, so setMessage and setImage calls
	 * made after setup still show.
	 */
	public void showView() {
		imgErrorMessage.setImageResource(image);
        txtErrorMessage.setText(message);
        
        // Removing first keeps repeated showView calls from adding a view that already has a
        // parent, which addView rejects.
        parent.removeView(messageView);
        parent.addView(messageView);
	}
	
	public void hideView() {
		parent.removeView(messageView);
	}
	
	/**
	 * Shared by the retry button and the error image.
	 */
	@Override
	public void onClick(View v) {
		try {
			retryListener.onClickRetry();
		} catch(NullPointerException npe) {
			// A missing listener is rethrown as a NullPointerException naming the context.
			throw new NullPointerException(String.format("%s must implement OnRetryListener", context.toString()));
		}
	}
	
	public interface OnRetryListener {
		public void onClickRetry();
	}
	
	/**
	 * Unset fields keep Java defaults: zero padding, no image, no message, hidden button and null
	 * listener, parent and params.
	 */
	public static class Builder {
		private Context              context;
		private ViewGroup.LayoutParams params;
		private ViewGroup            parent;
		
		private OnRetryListener      retryListener;
		private int                  drawable;
		private String               message;
		private boolean              showButton;
		
		private int                  paddingLeft;
		private int                  paddingTop;
		private int                  paddingRight;
		private int                  paddingBottom;
		
		public Builder with(Context context) {
			this.context = context;
			return this;
		}
		
		public Builder layoutParams(ViewGroup.LayoutParams layoutParams) {
			params = layoutParams;
			return this;
		}
		
		public Builder parent(ViewGroup parent) {
			this.parent = parent;
			return this;
		}
		
		public Builder image(int image) {
			drawable = image;
			return this;
		}
		
		public Builder message(String message) {
			this.message = message;
			return this;
		}
		
		/**
		 * Resolves the string right away, so with must be called before this.
		 */
		public Builder message(int id) {
			message = context.getString(id);
			return this;
		}
		
		public Builder showButton(boolean isShown) {
			showButton = isShown;
			return this;
		}
		
		public Builder paddingLeft(int padding) {
			paddingLeft = padding;
			return this;
		}
		
		public Builder paddingTop(int padding) {
			paddingTop = padding;
			return this;
		}
		
		public Builder paddingRight(int padding) {
			paddingRight = padding;
			return this;
		}
		
		public Builder paddingBottom(int padding) {
			paddingBottom = padding;
			return this;
		}
		
		public Builder retryListener(OnRetryListener retryListener) {
			this.retryListener = retryListener;
			return this;
		}
		
		/**
		 * Builds without checking the fields; parent and context are used later without null
		 * checks.
		 */
		public NoConnectionView build() {
			return new NoConnectionView(this);
		}
	}
}
