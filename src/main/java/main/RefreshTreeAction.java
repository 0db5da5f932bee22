/*
 * When the action fires, it starts the viewer's waiting state and shows a status message. A named
 * thread stored in pane.loadThread then reads the trunk numbers while the session is online,
 * passing the status progress bar and 30. The UI work after the load goes back to the event thread
 * through invokeLater. On success, or when offline with no load, the tree is refreshed and the
 * status text is set after waiting mode. On SSACommException, waiting stops and the failure
 * message is shown with an exclamation icon.
 */
package main;

import comm.SSACommException;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import prop.MainProp;

/*
 * Reloads the trunk numbers in a background thread and refreshes the tree.
 */
final class RefreshTreeAction implements ActionListener {

 final MainSplitPane pane;

 RefreshTreeAction(MainSplitPane mainsplitpane) {
  pane = mainsplitpane;
 }

 public void actionPerformed(ActionEvent ev) {
  pane.viewer.startWaiting();
  pane.viewer.setStatusBarTempText(MainProp.getString("MainSplitPane.150"),
                                   null);
  // Assigning the field replaces any earlier thread reference; an earlier thread is not stopped
  // here.
  pane.loadThread = new Thread("RefreshTreeLoadThread") {
   public void run() {
    MainSplitPane.logger.finer("Start refresh tree loadThread");
    try {
     if (pane.getSession().isOnline()) {
      pane.getSession().retrieveTrunkNumbers(pane.viewer.getJStatusProgressBar(),
                                             30);
     }
     SwingUtilities.invokeLater(new Runnable() {
      public void run() {
       pane.refreshTree(null, null);
       pane.viewer.setStatusBarTempTextAfterWaitingMode(MainProp.getString("MainSplitPane.166"),
                                                        null);
      }
     });
    }
    catch (SSACommException e) {
     MainSplitPane.logger.warning("Read trunk numbers failed");
     MainSplitPane.logger.throwing(getClass().getName(), "refreshTree", e);
     SwingUtilities.invokeLater(new Runnable() {
      public void run() {
       pane.viewer.stopWaiting();
       pane.viewer.setStatusBarText(MainProp.getString("MainSplitPane.155"),
                                    new ImageIcon(SSAViewer.class
                                      .getResource("/images/" + "exclamation"
                                      + ".gif")));
      }
     });
    }
    MainSplitPane.logger.finer("End refresh tree loadThread");
   }
  };
  pane.loadThread.start();
 }
}
