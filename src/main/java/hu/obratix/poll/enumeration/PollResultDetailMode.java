package hu.obratix.poll.enumeration;

/**
 * Sets how much of a result is shown, from FIRST_PLACE up to COUNT_AND_PERCENT.
 */
public enum PollResultDetailMode {
    // csak az első hely látszik
    FIRST_PLACE,
    // order of options
    ORDER,
    // only percent
    PERCENT,
    // percent and count of votes
    COUNT_AND_PERCENT

}
