package app.os;

import android.os.Trace;

import app.compat.base.CompatException;
import app.compat.base.VersionCheck;

/**
 * trace utils
 */
public class TraceUtils {

    /**
     * begin trace section
     *
     * @param traceTag the trace tag
     * @param sectionName the section name of the trace section
     * @throws CompatException not supported before Q
     */
    public static void beginTrace(long traceTag, String sectionName) throws CompatException {
        // Begin and end share the same version check, so if beginTrace threw, endTrace throws too;
        // pair them with the same tag.
        if (VersionCheck.isAtLeastQ()) {
            Trace.traceBegin(traceTag, sectionName);
        } else {
            throw new CompatException("not supported before Q");
        }
    }

    /**
     * end trace section
     *
     * @param traceTag the trace tag
     * @throws CompatException not supported before Q
     */
    public static void endTrace(long traceTag) throws CompatException {
        if (VersionCheck.isAtLeastQ()) {
            Trace.traceEnd(traceTag);
        } else {
            throw new CompatException("not supported before Q");
        }
    }

}
