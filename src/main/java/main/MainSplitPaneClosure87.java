package main;

import java.util.Hashtable;

import views.SSAInfoPanel;

/*
 * Placeholder info panel without content.
 */
final class MainSplitPaneClosure87 extends SSAInfoPanel {
 private static final long serialVersionUID = -4961340979407278841L;
 final MainSplitPane pane;

 MainSplitPaneClosure87(MainSplitPane mainsplitpane, Hashtable table) {
  super(table);
  pane = mainsplitpane;
 }

 public String getTitle() {
  return "Dummy";
 }

 public void loadInitialData(boolean reload) {
 }

 public void refresh() {
 }

 public void stopMonitoring(String newNodeIdent) {
 }
}
