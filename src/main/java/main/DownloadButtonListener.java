/*
 * Forwards a button click to the actionDownload method of the info panel currently shown in the
 * footer's scroll pane viewport.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class DownloadButtonListener implements ActionListener {
 final MainSplitPane.SSAInfoPanelFooter footer;

 DownloadButtonListener(MainSplitPane.SSAInfoPanelFooter footer) {
  this.footer = footer;
 }

 public void actionPerformed(ActionEvent e) {
  try {
   ((SSAInfoPanel) this.footer.jInfoScrollPane.getViewport().getView()).actionDownload();
  }
  catch (Exception err) {
   MainSplitPane.logger.severe("Can't call 'actionDownload' method in current view: " + err.getLocalizedMessage());
  }
 }
}
