/*
 * Turns incoming SMS replies into app-wide broadcasts that report whether a purchase succeeded.
 * Each PDU in the "pdus" extra is decoded and checked on its own. A message from one of the listed
 * short codes yields a success broadcast when its body contains "thanh cong", otherwise
 * "buy_fail". The success action depends on the buy type that UtilsMethod stored before sending. A
 * message from 18001091 yields "buy_fail" only when its body contains "khong du". A message split
 * into several PDUs can send several broadcasts.
 */
package vcm.jni.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class SMSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) 
    {
        Bundle bundle = intent.getExtras();        
        SmsMessage[] msgs = null;
        if (bundle != null)
        {
        	
            //---retrieve the SMS message received---
            Object[] pdus = (Object[]) bundle.get("pdus");
            msgs = new SmsMessage[pdus.length];            
            for(int i = 0; i < msgs.length; i++)
            {
                msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
                String number = msgs[i].getOriginatingAddress();
                Log.d("SMS", number);
                // Matching is exact string equality; each short code is listed both with and
                // without a leading plus.
                if (number.equals("+8701") || number.equals("+8501") || number.equals("+8601") || 
                		number.equals("8701") || number.equals("8501") || number.equals("8601") || 
                		number.equals("8012") || number.equals("+8012")) 
                {
                	if(msgs[i].getMessageBody().toString().contains("thanh cong"))
                	{
                		String action = "buy_life_success";
                		// With no stored type the default BUY_LIFE applies, so the broadcast is
                		// buy_life_success.
                		if(UtilsMethod.getBuyType(context) == UtilsMethod.BUY_PHI_TIEU)
                		{
                			action = "buy_phi_tieu_success";
                		}
                		context.sendBroadcast(new Intent(action));
                	}
                	else
                	{
                		context.sendBroadcast(new Intent("buy_fail"));
                	}
    			}

                // A separate check rather than an else, since the two groups of numbers never
                // overlap.
                if(number.equals("18001091") || number.equals("+18001091"))
                {
                	if(msgs[i].getMessageBody().toString().contains("khong du"))
            		{
                		context.sendBroadcast(new Intent("buy_fail"));
            		}
                }
            }
        }                         
    }
}
