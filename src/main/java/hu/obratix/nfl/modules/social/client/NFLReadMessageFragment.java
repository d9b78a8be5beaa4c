/*
 * Adds nothing to its base read-message fragment; behaviour is wholly inherited.
 */
package hu.obratix.nfl.modules.social.client;

import hu.obratix.modules.message.client.ReadMessageFragment;

public class NFLReadMessageFragment extends ReadMessageFragment
{
    
}
