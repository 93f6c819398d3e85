/*
 * Applies the results of DetailLoadTask to the NewXinHuaDetail screen on the handler's thread.
 * Message 1 fills the explanation section groups, the pinyin buttons, the character attribute
 * views and the phrase and hanyu lists, then hides the loading layout. Message 88 shows a message
 * dialog instead. Any other code goes straight to the base Handler.
 */
package com.ixtenia.lotsdict.word;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.MessageDialog;

import java.util.Locale;

class NewXinHuaHandler extends Handler {
	NewXinHuaHandler(NewXinHuaDetail detail){
		this.detail = detail;
	}
	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {
		case 1:
			// A null wordInfo returns early, which skips super.handleMessage and leaves the
			// loading layout visible.
			if (detail.wordInfo != null) {
			    // The nine sections below all follow one pattern. A non-empty field, as judged by
			    // AppUtil.isNotEmpty, is added under its fixed heading with translated text, and
			    // its group is shown. An empty field hides its group.
			    if (AppUtil.isNotEmpty(detail.wordInfo.getBasicExplain())) {
			    	detail.jijieGroup.addItem("基本解释",
			    			detail.translateText(detail.wordInfo.getBasicExplain()));
			    	detail.jijieGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.jijieGroup.setVisibility(View.GONE);
			    }
			    if (AppUtil.isNotEmpty(detail.wordInfo.getDetailExplain())) {
			    	detail.xiangjieGroup.addItem("详细解释",
			    			detail.translateText(detail.wordInfo.getDetailExplain()));
			    	detail.xiangjieGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.xiangjieGroup.setVisibility(View.GONE);
			    }			    
			    if (AppUtil.isNotEmpty(detail.wordInfo.getShuowen())) {
			    	detail.shouwenGroup.addItem("说文解字",
			    			detail.translateText(detail.wordInfo.getShuowen()));
			    	detail.shouwenGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.shouwenGroup.setVisibility(View.GONE);
			    }

			    if (AppUtil.isNotEmpty(detail.wordInfo.getSongben())) {
			    	detail.songbenGroup.addItem("宋本广韵",
			    			detail.translateText(detail.wordInfo.getSongben()));
			    	detail.songbenGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.songbenGroup.setVisibility(View.GONE);
			    }			    
			    if (AppUtil.isNotEmpty(detail.wordInfo.getKangxi())) {
			    	detail.kangxiGroup.addItem("康熙字典",
			    			detail.translateText(detail.wordInfo.getKangxi()));
			    	detail.kangxiGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.kangxiGroup.setVisibility(View.GONE);
			    }
			    
			    if (AppUtil.isNotEmpty(detail.wordInfo.getCixing())) {
			    	detail.cixingGroup.addItem("词性变化",
			    			detail.translateText(detail.wordInfo.getCixing()));
			    	detail.cixingGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.cixingGroup.setVisibility(View.GONE);
			    }
			    if (AppUtil.isNotEmpty(detail.wordInfo.getFangyan())) {
			    	detail.fangyanGroup.addItem("方言读音",
			    			detail.translateText(detail.wordInfo.getFangyan()));
			    	detail.fangyanGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.fangyanGroup.setVisibility(View.GONE);
			    }
			    if (AppUtil.isNotEmpty(detail.wordInfo.getXianguan())) {
			    	detail.xianguanGroup.addItem("相关词汇",
			    			detail.translateText(detail.wordInfo.getXianguan()));
			    	detail.xianguanGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.xianguanGroup.setVisibility(View.GONE);
			    }
			    if (AppUtil.isNotEmpty(detail.wordInfo.getEnglish())) {
			    	detail.engGroup.addItem("英文翻译",
			    			detail.translateText(detail.wordInfo.getEnglish()));
			    	detail.engGroup.setVisibility(View.VISIBLE);
			    } else {
			    	detail.engGroup.setVisibility(View.GONE);
			    }
			    
			    // fill the pinyin buttons
			    detail.fillPinyinButtons();
			    
			    // Unlike the sections, these attribute fields are set without an emptiness check,
			    // and only the headword goes through translateText. getWubi must return non-null,
			    // because toUpperCase is called on it.
			    detail.bushouView.setText(detail.wordInfo.getBushou());
			    // The stored wubi code is shown upper-cased, the same in every locale.
			    detail.wubiView.setText(detail.wordInfo.getWubi().toUpperCase(Locale.ROOT));
			    detail.bihuaView.setText(detail.wordInfo.getBihua());
			    detail.fantiView.setText(detail.wordInfo.getFanti());
			    detail.jiegouView.setText(detail.wordInfo.getJiegou());
			    detail.buwaiView.setText(detail.wordInfo.getBuwai());
			    detail.wordView.setText(detail.translateText(detail.wordInfo.getHeadword()));
			
			    // A list gets a new adapter only when it has at least one entry. Otherwise its
			    // empty-text view is shown and the list keeps whatever adapter it already had.
			    if (detail.phraseItems != null
			    		&& detail.phraseItems.size() >= 1) {
			        detail.phraseEmptyText.setVisibility(View.GONE);
			        detail.phraseList.setAdapter(new ExampleListAdapter(detail, detail.phraseItems));
			    } else {
			        detail.phraseEmptyText.setVisibility(View.VISIBLE);
			    }
			    if (detail.hanyuItems != null
			    		&& detail.hanyuItems.size() >= 1) {
			    	detail.hanyuEmptyText.setVisibility(View.GONE);
			    	detail.hanyuList.setAdapter(new ExampleListAdapter(detail, detail.hanyuItems));
			    } else {
			        detail.hanyuEmptyText.setVisibility(View.VISIBLE);
			    }
			    // Hiding the loading layout last means the content is revealed only after every
			    // view above has been filled.
			    detail.loadingLayout.setVisibility(View.GONE);
			} else {
			    return;
			}
			break;
	    // DetailLoadTask posts 88 when loading throws; the dialog text goes through translateText
	    // like the other strings shown.
	    case 88:
	    	MessageDialog.create(detail, detail.translateText("当前没有离线语音包，只能通过联网发音！"), true).show();
	    	break;
		}
		super.handleMessage(msg);
	}
	final NewXinHuaDetail detail;
}
