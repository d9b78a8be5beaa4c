package hu.obratix.poll.enumeration;

/**
 * Sets when a voter may see results, from BEFORE_VOTE to NEVER.
 */
public enum PollResultDisplayMode {
    // user always finds out results
    BEFORE_VOTE,
    // show results after vote
    IMMEDIATE,
    // show results after the poll is closed
    CLOSED_VOTE,
    // user will never see results
    NEVER
}
