/*
 * Opens the shared dialog to edit a tapped description point. It reuses activity.dialog with the
 * descr_dialog layout and fills the text box with the tapped list item. The update button is wired
 * to SaveDescriptionClickListener with that position, and cancel is wired to
 * CancelDescriptionClickListener.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class DescriptionItemClickListener implements AdapterView.OnItemClickListener {
	
	final Edu_desc activity;
	
	DescriptionItemClickListener(Edu_desc activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View v, final int position,
			long id) {
		String item = activity.lv.getItemAtPosition(position).toString();
		activity.dialog.setContentView(R.layout.descr_dialog);
		TextView  titleView = (TextView) activity.dialog.findViewById(R.id.desc_text_title);
			// Large screens keep the title on one line; otherwise the description word moves to a
			// second line.
			if(Edu_desc.isLargeScreen(activity.getApplicationContext())){
				titleView.setText("  "+activity.getString(R.string.updt)+"  "+activity.getString(R.string.educ)+" "+activity.getString(R.string.decription));
			}else{
				titleView.setText("  "+activity.getString(R.string.updt)+"  "+activity.getString(R.string.educ)+"\n  "+activity.getString(R.string.decription));
			}
     	Button  okButton = (Button) activity.dialog.findViewById(R.id.btnok);
	  	okButton.setText(activity.getString(R.string.updt));
     	Button  cancelButton = (Button) activity.dialog.findViewById(R.id.btncan);
     	 final EditText input = (EditText) activity.dialog.findViewById(R.id.edt_dec);
          input.setText(item);
          // Not cancelable, so the dialog closes only through its buttons.
          activity.dialog.setCancelable(false);
          Display display = activity.getWindowManager().getDefaultDisplay();
          final int width = display.getWidth();
          
          // The title width is the display width minus 20 pixels, e.g. 480 becomes 460.
          titleView.setWidth(width-20);
	 
            // position is captured here so the save replaces the same index in tempList.
            okButton.setOnClickListener(new SaveDescriptionClickListener(this,input,position));
             	cancelButton.setOnClickListener(new CancelDescriptionClickListener(this));
        	activity.dialog.show(); 
	
	}

}
