/*
 * Drives paging of the city grid on the main thread. Message 0 redraws the current page and
 * selects cell arg1. Messages 1 and 2 step the page back or forward, clamped to 1..totalPages,
 * then post a message 0 with the cell to select. In arg1 the cases treat cells 0, 5, 10 and 15 as
 * the left edge and cells 4, 9, 14 and 19 as the right edge.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.os.Message;

class FMCityHandler
  extends Handler
{
  final FMCityActivity activity;

  FMCityHandler(FMCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 0: 
      // The selection is set before the new page's items are swapped in. The page labels and the
      // grid's own page state are then updated from currentPage and totalPages.
      this.activity.mGVArea.setSelection(message.arg1);
      this.activity.adapter.setItems(FMCityActivity.pageItemsOf(this.activity, this.activity.currentPage));
      this.activity.mTVPage.setText(String.valueOf(this.activity.currentPage));
      this.activity.mTVSumPage.setText(String.valueOf(this.activity.totalPages));
      this.activity.mGVArea.setPage(this.activity.currentPage, this.activity.totalPages);
      break;
    case 1: 
      this.activity.currentPage -= 1;
      if (this.activity.currentPage < 1) {
        this.activity.currentPage = 1;
      }
      // Leaving a left-edge cell selects the same row's right-edge cell on the previous page; for
      // example, cell 5 goes to cell 9. On page 1 the page stays at 1 and is redrawn. Other cells
      // post nothing.
      switch (message.arg1)
      {
      case 0: 
        this.activity.handler.obtainMessage(0, 4, 0).sendToTarget();
        break;
      case 5: 
        this.activity.handler.obtainMessage(0, 9, 0).sendToTarget();
        break;
      case 10: 
        this.activity.handler.obtainMessage(0, 14, 0).sendToTarget();
        break;
      case 15: 
        this.activity.handler.obtainMessage(0, 19, 0).sendToTarget();
        break;
      default: 
        break;
      }
      break;
    case 2: 
      this.activity.currentPage += 1;
      if (this.activity.currentPage > this.activity.totalPages) {
        this.activity.currentPage = this.activity.totalPages;
      }
      // Leaving a right-column cell selects the same row's left-column cell on the next page. On
      // the last page, navigatePageOf may move that selection.
      switch (message.arg1)
      {
      case 4: 
        FMCityActivity.navigatePageOf(this.activity, 4, 0);
        break;
      case 9: 
        FMCityActivity.navigatePageOf(this.activity, 9, 5);
        break;
      case 14: 
        FMCityActivity.navigatePageOf(this.activity, 14, 10);
        break;
      case 19: 
        FMCityActivity.navigatePageOf(this.activity, 19, 15);
        break;
      default: 
        break;
      }
      break;
    default: 
      break;
    }
  }
}
