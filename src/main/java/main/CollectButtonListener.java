/*
 * Forwards a button click to the actionCollect method of whichever info panel the footer's scroll
 * pane is currently showing in its viewport.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class CollectButtonListener 
implements ActionListener {

 final MainSplitPane.SSAInfoPanelFooter footer;

 CollectButtonListener(MainSplitPane.SSAInfoPanelFooter footer) {
  this.footer = footer;
 }

 public void actionPerformed(ActionEvent e) {
  try {
   ((SSAInfoPanel) this.footer.jInfoScrollPane.getViewport().getView()).actionCollect();
  }
  catch (Exception err) {
   MainSplitPane.logger.severe("Can't call 'actionCollect' method in current view: " + err.getLocalizedMessage());
  }
 }
}
