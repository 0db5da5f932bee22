/*
 * Loads a newly chosen info panel on a background thread and then hands control back to Swing. On
 * success the new panel is shown; on a communication failure the previous panel is restored.
 */
package main;

import comm.SSACommException;

import javax.swing.SwingUtilities;

final class InfoPanelLoadThread extends Thread {

 final MainSplitPane pane;

 InfoPanelLoadThread(MainSplitPane mainsplitpane, String name) {
  super(name);
  pane = mainsplitpane;
 }

 public void run() {
  MainSplitPane.logger.fine("enter load thread");
  try {
   // An offline session skips the initial data load but still starts the data object listeners
   // before the panel is shown.
   if (pane.getSession().isOnline()) {
    pane.newInfoPanel.loadInitialData(false);
   }
   pane.newInfoPanel.startDataObjectListeners();
   SwingUtilities.invokeLater(new Runnable() {
    public void run() {
     pane.showNewInfoPanel();
    }
   });
  }
  catch (final SSACommException e) {
   MainSplitPane.logger.info(e.getLocalizedMessage());
   MainSplitPane.logger.throwing("loadThread", "run", e);
   SwingUtilities.invokeLater(new Runnable() {
    public void run() {
     pane.recoverOldInfoPanel(e);
    }
   });
  }
  MainSplitPane.logger.fine("leave load thread");
 }
}
