/*
 * Called each time the activity resumes, after the platform's own handling.
 */
package com.alsavo;

public interface ResumeListener {
   void onResume();
}
