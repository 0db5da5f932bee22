package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class MainSplitPaneClosure64 implements ActionListener {
 final MainSplitPane.SSAInfoPanelFooter footer;

 MainSplitPaneClosure64(MainSplitPane.SSAInfoPanelFooter footer) {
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
