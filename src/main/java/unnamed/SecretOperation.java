package unnamed;

import com.pellabex.attache.SecretArgs;
import com.pellabex.attache.SecretStore;

import java.security.GeneralSecurityException;

/**
 * One secret command run on its service's store; a null answer resolves with no data.
 */
public interface SecretOperation {
    Object execute(SecretStore store, SecretArgs args) throws GeneralSecurityException;
}
