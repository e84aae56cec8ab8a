/*
 * Scans the device's installed packages and flags those that match configured rules: a listed
 * package name, a known APK digest, a fully granted permission group, or an installer outside a
 * known set. start leads to runScan, which passes scanInstalled to runCheck and then hands the
 * CheckResult and the flagged apps to reportResult. Each package's findings collect in its own
 * EventRecord, and records that gained findings are reported together after the loop. The shared
 * Allowlist object skips excluded packages and remembers clean ones by their lastUpdateTime, and a
 * policy that requires a full scan empties it first.
 */
package com.zallador.talsec.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.security.MessageDigest
import unnamed.AppFinding

/** Scanner for detecting potentially suspicious or unexpected installed Android applications. **/
@Suppress("TooManyFunctions", "ReturnCount", "NestedBlockDepth", "InstanceOfCheckForException", "SwallowedException", "CyclomaticComplexMethod")
class InstalledAppScanner(
  session: SecurityGuard,
  listener: CheckListener,
  val config: SecureSource?,
  val policy: ScanPolicy?,
) : ReportBuilder(session, listener) {
  /**
   * Entry point for the scan; it does nothing beyond delegating to runScan.
   */
  override fun start(context: Context) {
    runScan(context)
  }

  fun runScan(context: Context) {
    // With no config, nothing is scanned and no result is reported.
    if (config == null) return

    val flaggedApps = mutableSetOf<EventRecord>()
    val filteredApps = mutableSetOf<AppFinding>()
    val packageManager = context.packageManager

    // scanInstalled fills both sets as it runs; the lambda passes this scanner so the static
    // method can reach config and the checks.
    val result = runCheck { scanInstalled(packageManager, this, flaggedApps, filteredApps) }

    // A list copy of the flagged apps is reported alongside the check result.
    reportResult(result, ArrayList(filteredApps))
  }

  companion object {
    @JvmStatic
    fun scanInstalled(manager: PackageManager, scanner: InstalledAppScanner, events: MutableSet<EventRecord>, filtered: MutableSet<AppFinding>): CheckResult {
      // GET_PERMISSIONS is needed so requestedPermissions and requestedPermissionsFlags are filled
      // for checkPermissions.
      val apps = manager.getInstalledPackages(PackageManager.GET_PERMISSIONS or PackageManager.GET_META_DATA)


      // A null policy counts as not requiring a full scan. When it does, clearing and reloading
      // drops the clean markings, so every package not excluded is evaluated again.
      if (scanner.policy?.requiresFullScan() == true) {
        Allowlist.clear()
        Allowlist.reload()
      }


      for (app in apps) {
        val pkg = app.packageName
        if (Allowlist.isExcluded(pkg)) continue

        // The package's lastUpdateTime is passed here, the same value that markClean receives
        // below for a package that passed.
        if (Allowlist.isMarkedClean(pkg, app.lastUpdateTime)) continue

        // Each package gets a fresh record, so findings from different packages never mix.
        val record = EventRecord()
        val reason = scanner.evaluatePackage(manager, app, record)
        if (reason != null) {
          // Only records holding findings become events, but any package with a non-null reason is
          // added to filtered.
          if (record.findings.isNotEmpty()) events.add(record)
          filtered.add(AppFinding(app, reason))
        } else {
          // A null reason means no check matched, so the package is marked clean with its current
          // lastUpdateTime.
          Allowlist.markClean(pkg, app.lastUpdateTime)
        }
      }

      if (events.isNotEmpty()) {
        // Events are reported once, after every package has been checked.
        scanner.reportEvents(events)
      }

      // The first flag is true only when no package was flagged; one flagged app makes it false.
      // The other two flags are always true.
      return CheckResult(filtered.isEmpty(), true, true)
    }

    /**
     * Formats a single byte for toHex.
     */
    @JvmStatic
    fun formatByte(b: Byte): CharSequence {
      return String.format(decoded(byteArrayOf(), byteArrayOf()), b)
    }

    /**
     * The bytes are decrypted in place, then turned into a UTF-8 string that is interned, so equal
     * results share one instance.
     */
    private fun decoded(data: ByteArray, key: ByteArray): String {
      decrypt(data, key)
      return String(data, Charsets.UTF_8).intern()
    }

    // Decodes the data in place with the given key.
    private fun decrypt(data: ByteArray, key: ByteArray) {
      var keyBytes: ByteArray? = null
      var index = 0
      var nextIndex = 0
      var state = -1850458006
      var target: ByteArray? = null
      // The loop runs as a state machine: each pass derives a branch selector from state, and the
      // only way out is the return branch.
      while (true) {
        val shifted = state ushr 8
        var flag = 1
        val mixed = shifted - 1 - (((0x1000000 and state) * (state or 0x1000000) + (0xfeffffff.toInt() and state) * (state.inv() and 0x1000000)).inv() or shifted)
        val step = -1700147435 - ((mixed and 2) or (2028104049 - mixed))
        state = -1396193641
        when (0xaebb822b.toInt() xor (step.inv() + (step or 1) * 2)) {
          -1940167324 -> {
            val b = keyBytes!![index]
            val negated = 0 - b
            keyBytes[index] = ((b.toInt() and negated.inv()).toByte() - (b.toInt().inv() and negated).toByte()).toByte()
            state = 614229416
            continue
          }
          -360299937 -> {
            val d = keyBytes!![nextIndex].toDouble()
            if ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) <= -1) {
              flag = 0
            }
            if (flag == 0) {
              state = 427928065
            }
            if (flag != 0) {
              state = 614229416
            }
            index = nextIndex
            continue
          }
          399486784 -> return
          585276366 -> {
            // Empty data clears flag, which selects a different next state.
            if (data.size <= 0) {
              flag = 0
            }
            state = if (flag != 0) 1985663266 else -1396193641
            target = data
            keyBytes = key
            nextIndex = 0
            continue
          }
          1733787683 -> {
            val b = target!![index]
            val k = keyBytes!![index]
            // (k + b) - 2 * (k and b) equals k xor b, so the data byte is combined with the key
            // byte at the same index.
            target[index] = ((k + b).toByte() - ((k.toInt() and b.toInt()).toByte() * 2).toByte()).toByte()
            // This always equals index + 1; for example, 4 gives 5 + 0 and 5 gives 4 + 2.
            nextIndex = (index xor 1) + (index and 1) * 2
            val position = nextIndex.toLong()
            val length = target.size.toLong()
            // The sign bit of the comparison is set only when nextIndex is still below the data
            // length.
            if (((if (position < length) -1 else if (position == length) 0 else 1) ushr 31 and 1) != 0) {
              state = 1985663266
              continue
            }
          }
          else -> {}
        }
        state = -1396193641
      }
    }
  }

  /**
   * Checks run in order and the first that matches decides the reason. The permission rule also
   * needs an unexpected installer. A matching check adds its finding to e, and null means nothing
   * matched.
   */
  fun evaluatePackage(manager: PackageManager, info: PackageInfo, e: EventRecord): String? {
    return when {
      matchesPackageList(info, e) -> decoded(byteArrayOf(), byteArrayOf())
      checkSignature(info, e) -> decoded(byteArrayOf(), byteArrayOf())
      checkPermissions(info, e) && checkInstaller(manager, info, e) -> decoded(byteArrayOf(), byteArrayOf())
      checkInstaller(manager, info, e) -> decoded(byteArrayOf(), byteArrayOf())
      else -> null
    }
  }

  fun isTrusted(info: PackageInfo): Boolean {
    return isSystemApp(info) || isInTrustedPath(info)
  }

  /**
   * The finding records the package's position in the configured list; for example, the third
   * entry gives "2".
   */
  fun matchesPackageList(info: PackageInfo, e: EventRecord): Boolean {
    val list = config?.getValues()
    if (!list.isNullOrEmpty()) {
      val index = list.indexOf(info.packageName)
      if (index >= 0) {
        e.addFinding(Finding(decoded(byteArrayOf(), byteArrayOf()), index.toString()))
        return true
      }
    }
    return false
  }

  fun checkSignature(info: PackageInfo, e: EventRecord): Boolean {
    val tags = config?.getTags()
    if (tags != null && tags.isNotEmpty()) {
      // A missing sourceDir or an unreadable APK makes the check fail without a finding.
      val apk = info.applicationInfo?.sourceDir ?: return false
      val digest = computeDigest(File(apk)) ?: return false

      // The hex digest must match a configured tag exactly.
      if (digest in tags) {
        e.addFinding(Finding(decoded(byteArrayOf(), byteArrayOf()), digest))
        return true
      }
    }
    return false
  }

  fun checkPermissions(info: PackageInfo, e: EventRecord): Boolean {
    val perms = info.requestedPermissions
    val flags = info.requestedPermissionsFlags
    val groups = config?.getGroups()

    if (groups.isNullOrEmpty() || perms == null || flags == null) return false

    // perms and flags are parallel arrays, so index i pairs a permission with its grant flag.
    val granted = perms.indices
      .filter { i -> (flags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0 }
      .map { perms[it] }
      .toSet()

    for (group in groups) {
      // Empty groups are skipped because all on an empty group would be true. Only the first group
      // whose permissions are all granted is recorded.
      if (group.isNotEmpty() && group.all { it in granted }) {
        e.addFinding(PermissionFinding(decoded(byteArrayOf(), byteArrayOf()), group))
        return true
      }
    }

    return false
  }

  fun checkInstaller(manager: PackageManager, info: PackageInfo, e: EventRecord): Boolean {
    // System apps and apps under a trusted path are never flagged for their installer.
    if (isTrusted(info)) return false

    val pkg = info.packageName
    val installer = try {
      // Before Android R the older getInstallerPackageName is used; from R on, the initiating
      // package from getInstallSourceInfo is used. A null result or any exception falls back to
      // the decoded default.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        manager.getInstallerPackageName(pkg) ?: decoded(byteArrayOf(), byteArrayOf())
      } else {
        manager.getInstallSourceInfo(pkg).initiatingPackageName ?: decoded(byteArrayOf(), byteArrayOf())
      }
    } catch (ex: Exception) {
      decoded(byteArrayOf(), byteArrayOf())
    }

    return if (isUnexpectedInstaller(installer)) {
      e.addFinding(Finding(decoded(byteArrayOf(), byteArrayOf()), installer))
      true
    } else false
  }

  fun isUnexpectedInstaller(installer: String): Boolean {
    // With no configured keys, any installer other than the decoded default counts as unexpected.
    if (installer == decoded(byteArrayOf(), byteArrayOf())) return false
    val known = config?.getKeys()
    return known == null || installer !in known
  }

  fun computeDigest(file: File): String? {
    return try {
      val md = MessageDigest.getInstance(decoded(byteArrayOf(), byteArrayOf()))
      // The APK is read in 8 KB chunks, so it is never held in memory whole; any exception yields
      // null.
      file.inputStream().use { stream ->
        val buffer = ByteArray(8192)
        var read: Int
        while (stream.read(buffer).also { read = it } != -1) {
          md.update(buffer, 0, read)
        }
      }
      md.digest().toHex()
    } catch (ignored: Exception) {
      null
    }
  }

  /**
   * Updated system apps count as system apps too.
   */
  fun isSystemApp(info: PackageInfo): Boolean {
    val flags = info.applicationInfo?.flags ?: return false
    return (flags and (
      ApplicationInfo.FLAG_SYSTEM or
        ApplicationInfo.FLAG_UPDATED_SYSTEM_APP
      )) != 0
  }

  fun isInTrustedPath(info: PackageInfo): Boolean {
    val path = info.applicationInfo?.sourceDir ?: return false
    return path.startsWith(decoded(byteArrayOf(), byteArrayOf())) ||
        path.startsWith(decoded(byteArrayOf(), byteArrayOf()))
  }

  fun ByteArray.toHex(): String {
    // Formatted bytes are joined with no separator.
    return joinToString("") { formatByte(it) }
  }
}
