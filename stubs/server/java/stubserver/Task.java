/* Part of the backend stand-in (stubs/server; see StubServer): the app's backend can't be had. */
package stubserver;

import java.util.ArrayList;
import java.util.List;

/** A generation task: its request, where it is in queued (0) → generating (1) → success (2) or failed (3), and its outputs. */
final class Task {
    /** The integer id task/list pages by. */
    final int id;
    final String taskId;
    final int taskType;
    final String styleCode;
    final String styleName;
    /** Path of the upload it was made from, under the server's base URL. */
    final String origin;
    int polls;
    int status;
    int progress;
    String error;
    /** Output paths under the base URL, set once they are made; the app sees them from status 2 on. */
    List<String> images = new ArrayList<>();
    List<String> videos = new ArrayList<>();
    boolean made;
    /** Why making the outputs failed, or null. */
    String failure;

    Task(int id, String taskId, int taskType, String styleCode, String styleName, String origin) {
        this.id = id;
        this.taskId = taskId;
        this.taskType = taskType;
        this.styleCode = styleCode;
        this.styleName = styleName;
        this.origin = origin;
    }
}
