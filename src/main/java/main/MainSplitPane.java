/*
 * Shows a navigation tree built from the session's switch data on the left, and on the right the
 * info panel of the selected node above a footer of buttons. Selecting a node creates a new info
 * panel by reflection and starts a load thread; showNewInfoPanel then swaps it in, while
 * recoverOldInfoPanel drops it and puts the selection back on the node of the panel still shown.
 * infoPanel and infoPanelIdent hold the shown panel, and newInfoPanel and newInfoPanelIdent hold
 * the one being loaded. The selectOnly flag mutes the tree's selection listener while the code
 * changes the selection itself, and a daemon timer watches the session's overload state every
 * second.
 */
package main;

import comm.SSACommException;

import data.objects.Switch;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import prop.MainProp;

import views.InfoQuarantinedList;
import views.SSAInfoPanel;

/**
 * The main pane: the navigation tree on the left, the info panel of the
 * selected node with the footer's buttons on the right.
 */
public class MainSplitPane extends JSplitPane
{
    private static final long serialVersionUID = 1L;
    static Logger logger = Logger.getLogger(MainSplitPane.class.getName());

    public SSAViewer viewer;
    private Session session;
    /**
     * The panel on screen; the footer's updateButtons and actionPerformed call it directly, so
     * they assume a panel has already been shown.
     */
    SSAInfoPanel infoPanel = null;
    /**
     * The panel being loaded; showNewInfoPanel makes it infoPanel, and recoverOldInfoPanel clears
     * it.
     */
    SSAInfoPanel newInfoPanel = null;
    private String infoPanelIdent = null;
    private String newInfoPanelIdent = null;
    /**
     * Each start replaces this reference, so it only names the newest of the load, reload and task
     * threads.
     */
    Thread loadThread = null;
    SSAInfoPanelFooter jFooterPanel;
    JTree jNavTree;
    /**
     * The root has no info panel class, so selecting it gives an EmptyInfoPanel.
     */
    private SSATreeNode root = new SSATreeNode(MainProp.getString("MainSplitPane.1"), "SWITCH", null);
    /**
     * True while refreshTree or recoverOldInfoPanel set the selection themselves, so the listener
     * does not start a load.
     */
    private boolean selectOnly = false;
    /**
     * While true, selection changes are loaded through navTimer instead of at once.
     */
    boolean navKeyPressed = false;
    /** Loads the panel of the node selected by the arrow keys once they stop */
    private javax.swing.Timer navTimer;

    public MainSplitPane(SSAViewer viewer, Session session)
    {
        super(JSplitPane.HORIZONTAL_SPLIT);
        this.viewer = viewer;
        this.session = session;
        jNavTree = new JTree(root);
        jNavTree.setName("jNavTree");
        jNavTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        jNavTree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                // Selections made by the code return here, so they do not start a second load on
                // top of the reload or recovery in progress.
                if (selectOnly)
                {
                    return;
                }
                // Restarting the timer on each change means only the last node is loaded: three
                // selection changes 200 ms apart load only the third, 500 ms after it.
                if (navKeyPressed)
                {
                    navTimer.restart();
                }
                else
                {
                    loadSelectedNode();
                }
            }
        });
        jNavTree.addKeyListener(new NavTreeKeyListener(this));
        jNavTree.addMouseListener(new NavTreeMouseListener(this));
        navTimer = new javax.swing.Timer(500, new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                loadSelectedNode();
            }
        });
        // One-shot, so a node that stays selected is loaded once, not every 500 ms.
        navTimer.setRepeats(false);
        jFooterPanel = new SSAInfoPanelFooter();
        setLeftComponent(new JScrollPane(jNavTree));
        setRightComponent(jFooterPanel);
        setDividerLocation(200);
        // infoPanelIdent and infoPanel are still null here, so no node matches and no reload
        // thread starts; this call only builds the tree.
        refreshTree(null, null);
        // Daemon thread, so it does not keep the program alive; first check after 1 s, then one
        // every 1 s.
        new Timer("OverloadProtection", true).schedule(new OverloadProtectionTask(this), 1000, 1000);
    }

    private void loadSelectedNode()
    {
        // Null when nothing is selected, and then nothing is loaded.
        SSATreeNode node = (SSATreeNode) jNavTree.getLastSelectedPathComponent();
        if (node != null)
        {
            // Each load gets a fresh parameter table, which setInfoPanelWithNewNode fills with the
            // MAIN_PANE entry.
            setInfoPanelWithNewNode(node.infoPanelClassName, node.toString(), new Hashtable(), node.ident);
        }
    }

    public Session getSession()
    {
        return session;
    }

    public JProgressBar getStatusProgressBar()
    {
        return viewer.getJStatusProgressBar();
    }

    /**
     * Runs the task in the load thread, in waiting mode
     */
    public void startInLoadThread(Runnable task)
    {
        // Waiting mode is entered before the thread starts, so it is on for the whole run of the
        // task.
        viewer.startWaiting();
        loadThread = new TaskLoadThread(this, "LoadThread", task);
        loadThread.start();
    }

    /**
     * Builds the nodes of the tree below its root, selects a node again and
     * reloads its info panel
     * @param ident the node to select, null for the node of the info panel
     * @param sw the switch whose data the tree shows, null for the session's
     */
    void refreshTree(String ident, Switch sw)
    {
        sw = sw == null ? session.getSw() : sw;
        ident = ident == null ? infoPanelIdent : ident;
        // The children are rebuilt from scratch on every call, so nodes of trunks that have gone
        // disappear.
        root.removeAllChildren();
        root.add(new SSATreeNode(MainProp.getString("MainSplitPane.2"), "QUARANTINED_PHONES",
                                 InfoQuarantinedList.class.getName()));
        SSATreeNode trunks = new SSATreeNode(MainProp.getString("MainSplitPane.10"), "TRUNKS", null);
        root.add(trunks);
        // A null trunk list leaves the TRUNKS node without children.
        if (sw.getTrunkNumbers() != null)
        {
            for (Iterator i = sw.getTrunkNumbers().values().iterator(); i.hasNext();)
            {
                // Each trunk gives a child whose ident is TRUNK_ and its index, e.g. index 3 gives
                // TRUNK_3, which getTreePathForIdent can find again.
                int number = ((Switch.Trunk) i.next()).getIndex();
                trunks.add(new SSATreeNode(MainProp.getString("MainSplitPane.11") + " " + number,
                                           "TRUNK_" + number, null));
            }
        }
        // The model reload and the new selection path both change the selection; selectOnly keeps
        // either from starting a load.
        selectOnly = true;
        ((DefaultTreeModel) jNavTree.getModel()).reload();
        TreePath path = getTreePathForIdent(ident);
        jNavTree.setSelectionPath(path);
        selectOnly = false;
        // The panel is reloaded only when its node still exists and a panel is shown; if the ident
        // is gone the selection is cleared and the old panel stays.
        if (path != null && infoPanel != null)
        {
            viewer.startWaiting();
            loadThread = new InfoPanelReloadThread(this, "ReloadThread", true,
                                                    (SSATreeNode) path.getLastPathComponent());
            loadThread.start();
        }
    }

    /**
     * The path of the node with the ident, or null
     */
    TreePath getTreePathForIdent(String ident)
    {
        // Breadth-first, the first node whose ident equals the argument wins; a null argument
        // matches no node and gives null, but every node's own ident must be non-null because
        // equals is called on it.
        Enumeration nodes = root.breadthFirstEnumeration();
        while (nodes.hasMoreElements())
        {
            SSATreeNode node = (SSATreeNode) nodes.nextElement();
            if (node.ident.equals(ident))
            {
                return new TreePath(node.getPath());
            }
        }
        return null;
    }

    /**
     * Makes the info panel of a node by its class name (null: a panel
     * without content) and loads it in the load thread
     */
    void setInfoPanelWithNewNode(String className, String title, Hashtable params, String ident)
    {
        if (infoPanel != null)
        {
            // The old panel is told which node comes next before the new panel is built.
            infoPanel.stopMonitoring(ident);
        }
        // The pane passes itself to the new panel under MAIN_PANE.
        params.put(SSAInfoPanel.MAIN_PANE, this);
        try
        {
            if (className == null)
            {
                newInfoPanel = new EmptyInfoPanel(this, params);
            }
            else
            {
                // The class needs a public constructor taking a Hashtable; any failure lands in
                // the catch below.
                newInfoPanel = (SSAInfoPanel) Class.forName(className).getConstructor(Hashtable.class)
                    .newInstance(params);
            }
        }
        catch (Exception e)
        {
            // On failure no thread starts and waiting mode is not entered, so the old panel stays
            // shown.
            logger.severe("Can't create info panel " + className + ": " + e);
            return;
        }
        // The ident becomes infoPanelIdent only once showNewInfoPanel runs.
        newInfoPanelIdent = ident;
        viewer.startWaiting();
        viewer.setStatusBarTempText(MainProp.getString("MainSplitPane.3") + " " + title, null);
        loadThread = new InfoPanelLoadThread(this, "LoadThread");
        loadThread.start();
    }

    /**
     * Shows the loaded new info panel in place of the old one
     */
    void showNewInfoPanel()
    {
        // infoPanel must be set before setInfoPanel, because updateButtons reads infoPanel, not
        // its argument.
        infoPanel = newInfoPanel;
        infoPanelIdent = newInfoPanelIdent;
        jFooterPanel.setInfoPanel(infoPanel);
        infoPanel.refresh();
        viewer.stopWaiting();
    }

    /**
     * Keeps the old info panel after the new one failed to load, selects its
     * node again and says why in the status bar
     */
    void recoverOldInfoPanel(SSACommException e)
    {
        // infoPanelIdent is left as it was, so the node selected again below is the one of the
        // panel still shown.
        newInfoPanel = null;
        viewer.stopWaiting();
        viewer.setStatusBarOnlineText();
        viewer.setStatusBarTempText(e.getMessage(),
                                    new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif")));
        // Without selectOnly, selecting the old node again would start another load.
        selectOnly = true;
        jNavTree.setSelectionPath(getTreePathForIdent(infoPanelIdent));
        selectOnly = false;
    }

    public void setDeleteButtonText(String text)
    {
        jFooterPanel.jDeleteButton.setText(text);
    }

    public void setDeleteAllButtonText(String text)
    {
        jFooterPanel.jDeleteAllButton.setText(text);
    }

    /**
     * The panel of a node whose data could not be read again
     */
    public static class InfoNoLongerValid extends SSAInfoPanel
    {
        private static final long serialVersionUID = 1L;

        public InfoNoLongerValid(Hashtable params)
        {
            super(params);
            add(new JLabel(MainProp.getString("MainSplitPane.12")));
        }

        public String getTitle()
        {
            return MainProp.getString("MainSplitPane.12");
        }

        /**
         * Nothing to load, refresh or stop monitoring: the panel shows only its fixed label.
         */
        public void loadInitialData(boolean reload)
        {
        }

        public void refresh()
        {
        }

        public void stopMonitoring(String newNodeIdent)
        {
        }
    }

    /**
     * Checks on a timer whether the switch answers the session more slowly
     * than the session's limit, and tells the info panel when that changes
     */
    static class OverloadProtectionTask extends TimerTask
    {
        final MainSplitPane pane;
        /**
         * The state last reported, so a change is posted once and not again on every tick while it
         * lasts.
         */
        boolean overload = false;

        OverloadProtectionTask(MainSplitPane pane)
        {
            this.pane = pane;
        }

        public void run()
        {
            // Runs on the timer's thread; e.g. with overload false and the session now overloaded,
            // it flips to true, logs and posts one update, then stays quiet until the session is
            // no longer overloaded.
            if (pane.session.isOverloaded() != overload)
            {
                overload = !overload;
                logger.info("Overload: " + overload);
                // The update is handed to the Swing event thread through invokeLater instead of
                // touching Swing from the timer thread.
                SwingUtilities.invokeLater(new OverloadUpdate(this));
            }
        }
    }

    /**
     * A node of the navigation tree: its title, the ident and the class of
     * its info panel
     */
    public static class SSATreeNode extends DefaultMutableTreeNode
    {
        private static final long serialVersionUID = 1L;

        /**
         * Key by which getTreePathForIdent finds the node again after refreshTree rebuilds the
         * tree.
         */
        private String ident;
        /**
         * Null makes setInfoPanelWithNewNode use an EmptyInfoPanel.
         */
        private String infoPanelClassName;

        SSATreeNode(String title, String ident, String infoPanelClassName)
        {
            super(title);
            this.ident = ident;
            this.infoPanelClassName = infoPanelClassName;
        }

        public String getIdent()
        {
            return ident;
        }

        public void setInfoPanelClassName(String infoPanelClassName)
        {
            this.infoPanelClassName = infoPanelClassName;
        }
    }

    /**
     * The info panel and, below it, the buttons that the info panel offers
     */
    class SSAInfoPanelFooter extends JPanel implements ActionListener, PropertyChangeListener
    {
        private static final long serialVersionUID = 1L;

        JScrollPane jInfoScrollPane = new JScrollPane();
        /**
         * Follows the pause toggle's state; it is only set in actionPerformed.
         */
        boolean pauseMode = false;
        JButton jRefreshButton = new JButton(MainProp.getString("MainSplitPane.4"));
        JButton jDeleteButton = new JButton(MainProp.getString("MainSplitPane.35"));
        JButton jDeleteAllButton = new JButton(MainProp.getString("MainSplitPane.26"));
        JButton jCollectButton = new JButton(MainProp.getString("MainSplitPane.5"));
        JButton jDownloadButton = new JButton(MainProp.getString("MainSplitPane.6"));
        JButton jPrintButton = new JButton(MainProp.getString("MainSplitPane.7"));
        JButton jSaveButton = new JButton(MainProp.getString("MainSplitPane.8"));
        JToggleButton jPauseButton = new JToggleButton(MainProp.getString("MainSplitPane.9"));

        SSAInfoPanelFooter()
        {
            super(new BorderLayout());
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            // Every button starts hidden; updateButtons shows those the current panel offers.
            AbstractButton[] all = {jRefreshButton, jDeleteButton, jDeleteAllButton, jCollectButton,
                                    jDownloadButton, jPrintButton, jSaveButton, jPauseButton};
            for (int i = 0; i < all.length; i++)
            {
                all[i].setVisible(false);
                buttons.add(all[i]);
            }
            // These six share actionPerformed, which tells them apart by source; collect and
            // download have listeners of their own.
            jRefreshButton.addActionListener(this);
            jDeleteButton.addActionListener(this);
            jDeleteAllButton.addActionListener(this);
            jPrintButton.addActionListener(this);
            jSaveButton.addActionListener(this);
            jPauseButton.addActionListener(this);
            jCollectButton.addActionListener(new CollectButtonListener(this));
            jDownloadButton.addActionListener(new DownloadButtonListener(this));
            add(jInfoScrollPane, BorderLayout.CENTER);
            add(buttons, BorderLayout.SOUTH);
        }

        void setInfoPanel(SSAInfoPanel panel)
        {
            if (jInfoScrollPane.getViewport().getView() != null)
            {
                // The previous panel's BUTTON_STATE changes must no longer update the buttons once
                // it is replaced.
                jInfoScrollPane.getViewport().getView().removePropertyChangeListener(SSAInfoPanel.BUTTON_STATE, this);
            }
            jInfoScrollPane.setViewportView(panel);
            panel.addPropertyChangeListener(SSAInfoPanel.BUTTON_STATE, this);
            updateButtons();
        }

        /** Shows the buttons the info panel offers, enabled when possible */
        void updateButtons()
        {
            SSAInfoPanel p = infoPanel;
            show(jRefreshButton, p.canRefresh(), p.isRefreshPossible());
            show(jDeleteButton, p.canDelete(), p.isDeletePossible());
            show(jDeleteAllButton, p.canDeleteAll(), p.isDeleteAllPossible());
            show(jCollectButton, p.canCollect(), p.isCollectPossible());
            show(jDownloadButton, p.canDownload(), p.isDownloadPossible());
            show(jPrintButton, p.canPrint(), p.isPrintPossible());
            show(jSaveButton, p.canSave(), p.isSavePossible());
            // The pause toggle is shown with refresh and is never disabled here.
            jPauseButton.setVisible(p.canRefresh());
        }

        private void show(AbstractButton button, boolean can, boolean possible)
        {
            // can sets visibility and possible sets enabled; can true with possible false shows a
            // greyed-out button.
            button.setVisible(can);
            button.setEnabled(possible);
        }

        public void propertyChange(PropertyChangeEvent e)
        {
            updateButtons();
        }

        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == jRefreshButton)
            {
                infoPanel.actionRefresh();
            }
            else if (e.getSource() == jDeleteButton)
            {
                infoPanel.actionDelete();
            }
            else if (e.getSource() == jDeleteAllButton)
            {
                infoPanel.actionDeleteAll();
            }
            else if (e.getSource() == jPrintButton)
            {
                infoPanel.actionPrint();
            }
            else if (e.getSource() == jSaveButton)
            {
                infoPanel.actionSave();
            }
            else if (e.getSource() == jPauseButton)
            {
                pauseMode = jPauseButton.isSelected();
            }
        }
    }
}
