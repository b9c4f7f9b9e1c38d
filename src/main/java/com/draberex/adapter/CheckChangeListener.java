/*
 * Persists a check box toggle by opening the private database and writing 1 or 0 to the
 * mescellaneous table's status column.
 */
package com.draberex.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{
	final ResumeAdapter adapter;
	
	CheckChangeListener(ResumeAdapter adapter)
	{
		this.adapter=adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try{
			SQLiteDatabase db=adapter.context.openOrCreateDatabase("Resume_db.db", Context.MODE_PRIVATE, null);
			
			int status=isChecked?1:0;
			// Without a WHERE clause every row in the table takes the value.
			db.execSQL("update mescellaneous set status="+status);
			db.close();
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
