/*
 * Pulls one result field out of a payment-init XML response into a PaymentInfo. The first
 * token_id, error or bill_info element found sets the matching field, and the object is returned
 * at once.
 */
package com.valnora.laifucun.utils;

import android.util.Xml;

import com.valnora.laifucun.domain.PaymentInfo;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseResultFromPayinit {
	/*
	 * 解析xml 得到PaymentInfo 对象
	* 
	*/
	public static PaymentInfo parseResult(InputStream inStream) throws XmlPullParserException, IOException{
		// Returned empty if the loop ends without a match: the loop stops at the first end tag the
		// parser reaches, so only start tags met before any element closes are checked.
		PaymentInfo paymentInfo = new PaymentInfo();
		//实例化一个xml解析器
		XmlPullParser parser = Xml.newPullParser();
		//设置输入流，即 xml 文件
		parser.setInput(inStream, "utf-8");
		//得到event
		int eventType = parser.getEventType();
		//如果不是xml结束标签，那就一直进行下去 
		while (eventType != XmlPullParser.END_TAG) {
			// 开始节点	
			if(eventType == XmlPullParser.START_TAG) {
			    String nodeValue = null;
			    //得到节点的名称
			    System.out.println("=========================================1");
			    System.out.println(parser.getName());
			    
			    // nextText returns the element's text, so <token_id>abc</token_id> sets tokenID to
			    // "abc" and leaves the other fields unset.
			    if(parser.getName().equals("token_id")){
			    	//得到节点的值
			    	nodeValue = parser.nextText();
			    	System.out.println(nodeValue);
			        paymentInfo.setTokenID(nodeValue);
			        return paymentInfo;
			    }
			    else if(parser.getName().equals("error")){
			    	nodeValue = parser.nextText();
			    	System.out.println(nodeValue);
			    	paymentInfo.setErrorMsg(nodeValue);
			    	return paymentInfo;
			    }
			    else if(parser.getName().equals("bill_info")){
			    	nodeValue = parser.nextText();
			    	System.out.println(nodeValue);
			    	paymentInfo.setBillInfo(nodeValue);
			    	return paymentInfo;
			    }
			} 
		    //进入下一个节点
		    eventType = parser.next();
		}
		System.out.println("=========================================2");
		return paymentInfo;
	}
}
