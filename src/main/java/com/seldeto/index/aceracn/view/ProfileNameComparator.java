/*
 * Orders MediaItems numerically by the integer in their codec string.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.MediaItem;

import java.util.Comparator;

public class ProfileNameComparator implements Comparator {
	final IndexProfileActivity activity;

    public ProfileNameComparator(IndexProfileActivity activity) {
         this.activity = activity;
    }
	
	public int compareIds(MediaItem object1, MediaItem object2) {
		Integer id1 = 0;
		Integer id2 = 0;
								
		String str1 = object1.getCodec().trim();
		String str2 = object2.getCodec().trim();
		
		if ((str1 != null) || (!str1.equals("")))  {	
			if ((str2 != null) || (!str2.equals("")))  {			
				try  {
					id1 = Integer.parseInt(object1.getCodec().trim());	
					id2 = Integer.parseInt(object2.getCodec().trim());	
				} catch(NumberFormatException nfe) {
					return 0;
				}
				
				// Numeric order puts "9" before "10".
				return id1.compareTo(id2);
			}
		}
		
		return 0;
	}
	
	public int compare(Object object1, Object object2) {
		return compareIds((MediaItem) object1, (MediaItem) object2);
	}
}
