/* Part of the backend stand-in (stubs/server; see StubServer): the app's backend can't be had. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One installation of the app, as client/installation created it, and everything the server keeps for it. */
final class Install {
    /** 1 for the first install, counting up. */
    final int number;
    /** The session key last issued; the app sends it back only RSA-encrypted, as the session header. */
    String sessionKey;
    /** Every session header value that has belonged to this install, the current one last. */
    final List<String> headers = new ArrayList<>();
    /** Oldest first. */
    final List<Task> tasks = new ArrayList<>();
    /** Uses per privilege id; for a per-day privilege, the uses on usageDay. */
    final Map<Integer, Long> usage = new HashMap<>();
    final Map<Integer, Long> usageDay = new HashMap<>();
    final Map<Integer, Integer> switches = new HashMap<>();
    /** Each purchase posted to play_store/receipt, as JSON text. */
    final List<String> receipts = new ArrayList<>();
    int vipLevel;
    /** Epoch seconds. */
    long vipExpireAt;
    String vipCycle = "";

    Install(int number) {
        this.number = number;
    }
}
