package main;

/**
 * Listens to the writes of the session's logging thread: when the log file
 * passes its maximum size, starts the next one in a thread.
 */
final class LogSizeListener
{
    final Session session;
    /** The thread that starts the next log file */
    Thread rotation = null;

    LogSizeListener(Session session)
    {
        this.session = session;
    }

    void logWritten()
    {
        // Only one rotation runs at a time: while a rotation thread is alive, further writes start
        // none.
        if ((rotation == null || !rotation.isAlive()) && session.logFile.length() > session.maxLogFileSize)
        {
            // Runs on its own thread, so the writer that reported the size is not held up by the
            // rotation.
            rotation = new Thread(new NewLogFileTask(this), "NewLogFileThread");
            rotation.start();
        }
    }
}
