/*
 * Formats WorkManager work specs as a tab-separated text table for diagnostic logging. For each
 * spec it looks up the system job id, the unique work names and the tags through the given DAOs;
 * TAG is the prefixed logger tag.
 */
package unnamed
import androidx.work.impl.model.generationalId
import androidx.work.Logger

import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkNameDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTagDao

internal object WorkDiagnostics {
    val TAG = Logger.tagWithPrefix("DiagnosticsWrkr")

    // One tab-separated row per work spec: id, worker class, job id, state, unique names, tags
    fun workSpecRows(
        workNameDao: WorkNameDao,
        workTagDao: WorkTagDao,
        systemIdInfoDao: SystemIdInfoDao,
        workSpecs: List<WorkSpec>
    ): String {
        // The header row lists the same six columns each spec row fills, so an empty list returns
        // the header alone.
        val builder = StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t")
        for (spec in workSpecs) {
            // The lookup uses the spec's generational id; when no entry exists the row shows the
            // text null.
            val systemId = systemIdInfoDao.getSystemIdInfo(spec.generationalId())?.systemId
            // Several names or tags are comma-joined; none leaves an empty field.
            val names = workNameDao.getNamesForWorkSpecId(spec.id).joinToString(",")
            val tags = workTagDao.getTagsForWorkSpecId(spec.id).joinToString(",")
            builder.append(
                "\n" + spec.id + "\t " + spec.workerClassName + "\t " + systemId + "\t " + spec.state.name +
                    "\t " + names + "\t " + tags + "\t"
            )
        }
        return builder.toString()
    }
}
