/*
 * A centered, untitled loading dialog that dims the screen behind it to 0.45, shows a text line
 * and spins an image. The constructor builds the window and loads the animation once, and each
 * show restarts the spin. Dismiss and cancel call an optional listener before the base Dialog
 * acts. The base cancel calls dismiss, so a cancel reports OnRespCancel first and then
 * OnDismissListener. Exceptions from the base show and dismiss are caught and dropped.
 */
package com.torridex.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.torridex.commonlib.R;

public class MhmRoundProcessDialog  extends Dialog implements DialogInterface.OnCancelListener{

	/**
	 * When this is null, dismiss and cancel make no callbacks.
	 */
	private DismissEventListenerInterface mDismissEventListenerInterface = null;
	
	public interface DismissEventListenerInterface {
		public void OnDismissListener();
		public void OnRespCancel();
	}
	
	private ImageView mLoadingImg;
	private TextView mLoadingText = null;
	Animation mRoundingAnimation = null;
	
	private Context mContext;
	
	/**
	 * Returns true for the home and search key codes, which marks them as handled. All other keys,
	 * back included, get default handling, so back still cancels a cancelable dialog.
	 */
	private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {  
        public boolean onKey(DialogInterface dialog, int keyCode,  
                KeyEvent event) {  
            if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {  
                return true;  
            } else {  
                return false; // 默认返回 false  
            }  
        }  
    };  
	
	public MhmRoundProcessDialog(Context context){
		super(context, R.style.common_process_dialog_style);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_process_dialog);		

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.45f;
		getWindow().setAttributes(lp);		
		
		mLoadingText = findViewById(R.id.loading_text);
		mLoadingImg = findViewById(R.id.loading_process_dialog_progressBar);
		
		mContext	= context;
		mRoundingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.common_anim_rounding);	
		
		setOnKeyListener(keyListener);
	}

	/**
	 * The dialog registers itself as cancel listener only when it is cancelable.
	 */
	public MhmRoundProcessDialog(Context context, String loadingText, boolean bCancelable){
		this(context);
		setLoadingText(loadingText);
		setCancelable(bCancelable);
		if(bCancelable)
			setOnCancelListener(this);
	}

	public void setLoadingText(String text){
		mLoadingText.setText(text);
	}
	
	public void setLoadingText(CharSequence cs){
		mLoadingText.setText(cs);
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener il) {
		super.setOnDismissListener(il);
	}

	public void setDismissListenerInterface(DismissEventListenerInterface listener){
		mDismissEventListenerInterface = listener;
    }	
	
	/**
	 * The callback runs before the base dismiss, so it fires even if that call then throws.
	 */
	public void dismiss(){
		if(mDismissEventListenerInterface != null)
			mDismissEventListenerInterface.OnDismissListener();
		
		try{
			super.dismiss();
		}
		catch(Exception e){}
	}
	
	public void cancel(){
        // respCancel must come first, because super.cancel calls dismiss; reversing the order
        // would report the dismiss before the cancel.
        respCancel();
		super.cancel();
	}
	
	public void onCancel(DialogInterface dialog){}

	public void respCancel(){
		if(mDismissEventListenerInterface != null)
			mDismissEventListenerInterface.OnRespCancel();		
	}

	public void show(){
		// Clearing first makes a repeat show restart the rotation from its start rather than leave
		// the earlier run going.
		if(mLoadingImg != null){
			mLoadingImg.clearAnimation();
			mLoadingImg.startAnimation(mRoundingAnimation);	
		}
			
		try{
			super.show();
		}
		catch(Exception e){}
	}
	
	/**
	 * Cancelable, but unlike the three-argument constructor it sets no cancel listener.
	 */
	static public MhmRoundProcessDialog progressDlgCreate(Context cnt, CharSequence csTitle){
		MhmRoundProcessDialog progressDlg	= new MhmRoundProcessDialog(cnt);
		progressDlg.setCancelable(true);
		progressDlg.setLoadingText(csTitle);
		return progressDlg;
	}
	
	protected void onStop() {
		super.onStop();
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	
}
