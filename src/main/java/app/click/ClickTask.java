/*
 * An immutable pair of a job and a channel with value equality. Two tasks are equal when their
 * jobs are equal and their channels are equal. The hash combines them as job hash times 31 plus
 * channel hash.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;

public final class ClickTask {

    public final Job clickJob;
    public final Channel clickChannel;

    public ClickTask(Job job, Channel channel) {
        this.clickJob = job;
        this.clickChannel = channel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickTask)) {
            return false;
        }
        ClickTask clickState = (ClickTask) obj;
        if (!Intrinsics.areEqual(this.clickJob, clickState.clickJob)) {
            return false;
        }
        return Intrinsics.areEqual(this.clickChannel, clickState.clickChannel);
    }

    public final int hashCode() {
        // Both fields must be non-null to hash, while equals compares them with areEqual, which
        // also accepts nulls.
        int i = this.clickJob.hashCode() * 31;
        return this.clickChannel.hashCode() + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClickTask(clickJob=");
        sb.append(this.clickJob);
        sb.append(", clickChannel=");
        sb.append(this.clickChannel);
        sb.append(")");
        return sb.toString();
    }
}
