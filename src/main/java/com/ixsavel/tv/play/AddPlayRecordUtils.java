/*
 * Builds a RecordEntity from a Media and writes it to the log; a null Media returns at once
 * without building anything.
 */
package com.ixsavel.tv.play;

import com.ixsavel.tv.Media;
import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.entity.RecordEntity.EHItemType;
import com.ixsavel.tv.util.Logger;

public class AddPlayRecordUtils {
	
	public static void addToDb(Media media){
		// Uses position 0.
		addToDb(media, 0);
	}
	
	public static void addToDb(Media media, int position){
		if (media == null)
			return;
		RecordEntity mPlayHistoryItem = new RecordEntity();
		// FM records put the album id in the fm id field, while every other type puts it in the
		// album id field.
		if (media.getRecordType() == EHItemType.HI_TYPE_FM.getValue()){
			mPlayHistoryItem.setFm_id(media.getAlbumId());// 是fm id
			mPlayHistoryItem.setName(media.getAlbumName());
			mPlayHistoryItem.setType(media.getRecordType());
		}else{
			mPlayHistoryItem.setName(media.getAlbumName());
			mPlayHistoryItem.setType(media.getRecordType());
			mPlayHistoryItem.setAlbum_id(media.getAlbumId());
		}
		Logger.info("AddPlayRecordUtils >>> addToDb "+mPlayHistoryItem.toString());
	}

}
