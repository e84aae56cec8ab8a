#!/usr/bin/env python3
"""Links the sources that the build compiles into one tree: src/main/java less the files that
build-exclusions.txt names (paths under src/main/java, or glob patterns), plus stubs/java less the
entries written "stubs/java/<path>" (stand-ins that need a project class still out of the build).
usage: stage-sources.py ROOT OUT_DIR"""
import fnmatch, os, shutil, sys
root, out = sys.argv[1:3]
patterns = [l.split('#')[0].strip() for l in open(os.path.join(root, 'build-exclusions.txt'))]
patterns = [p for p in patterns if p]
exact = {p for p in patterns if not any(c in p for c in '*?[')}
globs = [p for p in patterns if p not in exact]
shutil.rmtree(out, ignore_errors=True)
kept = skipped = 0
for base in ('src/main/java', 'stubs/java'):
    top = os.path.join(root, base)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.java', '.kt')): continue
            rel = os.path.relpath(os.path.join(d, f), top)
            key = rel if base == 'src/main/java' else base + '/' + rel
            if key in exact or any(fnmatch.fnmatch(key, g) for g in globs):
                skipped += 1
                continue
            dst = os.path.join(out, base.split('/')[0], rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            try: os.link(os.path.join(d, f), dst)
            except OSError: shutil.copy2(os.path.join(d, f), dst)
            kept += 1
print(f'stage-sources: {kept} files compiled, {skipped} excluded')
