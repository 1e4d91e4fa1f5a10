/*
 * Shows a confirm-or-cancel prompt for an SMS purchase and reports the player's choice through the
 * ISMSDialog listener, always passing along the type given at construction. The constructor only
 * stores the listener and type. onCreate inflates the layout, binds the views, picks the prompt
 * text from the type and wires four click handlers. Cancel reaches the listener both from the back
 * key and from txtDong, and confirm from txtDongYSMS; each of these also closes the dialog. The
 * other two handlers switch between a terms view and the normal view without closing anything.
 */
package vcm.jni.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvarel.GayNhuY.R;

public class SMSDialog extends Dialog
{
	public static int TYPE_MUA_MANG = 1;
	
	public static int TYPE_MUA_PHI_TIEU = 2;
	
	TextView txtTitle;
	
	TextView txtPrice;
	
	TextView txtContent;
	
	TextView txtDong;
	
	TextView txtDieuKhoan;
	
	TextView txtDongYDieuKhoan;
	
	TextView txtDongYSMS;
	
	LinearLayout layoutNormalButton;
	
	LinearLayout layoutDieuKhoanButton;
	
	ISMSDialog iSMSDialog;
	
	/**
	 * Chooses both the prompt text and the value handed back to every listener callback.
	 */
	int type = 1;
	
	public SMSDialog(Context context, int theme, ISMSDialog pISMSDialog, int pType)
	{
		super(context, theme);
		iSMSDialog = pISMSDialog;
		type = pType;
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// super.onBackPressed closes the dialog first, so the listener hears the same cancel as
		// from txtDong.
		iSMSDialog.onSendSMSCancel(type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_sms);
		
		txtTitle = (TextView)findViewById(R.id.txt_title);
		
		txtPrice = (TextView)findViewById(R.id.txt_price);
		
		txtContent = (TextView)findViewById(R.id.txt_content);
		
		txtDong = (TextView)findViewById(R.id.txt_dong);
		
		txtDieuKhoan = (TextView)findViewById(R.id.txt_dieu_khoan);
		
		txtDongYDieuKhoan = (TextView)findViewById(R.id.txt_dong_y_dieu_khoan);
		
		txtDongYSMS = (TextView)findViewById(R.id.txt_dong_y);
		
		layoutNormalButton = (LinearLayout)findViewById(R.id.layout_btn_normal);
		
		layoutDieuKhoanButton = (LinearLayout)findViewById(R.id.layout_btn_dieu_khoan);
		
		// Only TYPE_MUA_MANG gets the first prompt; any other value, not just TYPE_MUA_PHI_TIEU,
		// falls to the second.
		if(type == TYPE_MUA_MANG)
		{
			txtContent.setText("Bạn có muốn mua thêm mạng không ?");
		}
		else
		{
			txtContent.setText("Bạn có muốn mua thêm phi tiêu không ?");
		}
		
		txtDong.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				iSMSDialog.onSendSMSCancel(type);
				SMSDialog.this.dismiss();
			}
		});
		
		txtDongYSMS.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				iSMSDialog.onSendSMSClick(type);
				SMSDialog.this.dismiss();
			}
		});
		
		// Opening the terms hides the normal buttons and price, so from this view the player can
		// only go back, not confirm the purchase.
		txtDieuKhoan.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				layoutDieuKhoanButton.setVisibility(View.VISIBLE);
				layoutNormalButton.setVisibility(View.GONE);
				txtTitle.setText("Điều khoản");
				txtPrice.setVisibility(View.GONE);
			}
		});
		
		// Undoes every change made when the terms were opened, then sets the prompt again with the
		// same type rule used in onCreate.
		txtDongYDieuKhoan.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				layoutDieuKhoanButton.setVisibility(View.GONE);
				layoutNormalButton.setVisibility(View.VISIBLE);
				txtTitle.setText("Thông báo");
				txtPrice.setVisibility(View.VISIBLE);
				
				if(type == TYPE_MUA_MANG)
				{
					txtContent.setText("Bạn có muốn mua thêm mạng không ?");
				}
				else
				{
					txtContent.setText("Bạn có muốn mua thêm phi tiêu không ?");
				}
			}
		});
	}
}
