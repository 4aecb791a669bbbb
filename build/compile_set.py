#!/usr/bin/env python3
"""Recomputes the compile set. Fixpoint: compile with the app pom, leave out every file with an error, repeat until it compiles.
Usage: build/compile_set.py BUILD_DIR OUT_LEFT_OUT [START_LEFT_OUT]  (then copy OUT_LEFT_OUT to build/left-out.txt)
Writes OUT_LEFT_OUT in the build/left-out.txt format (reason comment line, then path)."""
import subprocess, sys, re, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
bdir, out = sys.argv[1], sys.argv[2]
left = {}
if len(sys.argv) > 3:
    reason = None
    for l in open(sys.argv[3]):
        l = l.rstrip('\n')
        if l.startswith('#'): reason = l[1:].strip()
        elif l.strip(): left[l.strip()] = reason or 'left out'
def write():
    by = {}
    for p, r in left.items(): by.setdefault(r, []).append(p)
    with open(out, 'w') as f:
        for p in sorted(left):
            f.write(f'# {left[p]}\n{p}\n')
pat_kt = re.compile(r'^\[ERROR\] (\S+?\.(?:kt|java)): \((\d+), (\d+)\) (.*)$')
pat_java = re.compile(r'^\[ERROR\] (\S+?\.java):\[(\d+),(\d+)\] (.*)$')
rnd = 0
while True:
    rnd += 1
    write()
    r = subprocess.run(['mvn', '-o', '-q', '-B', '-f', 'pom-app.xml', 'compile', f'-Dbuild.dir={bdir}', f'-Dleft.out={out}'],
                       cwd=root, capture_output=True, text=True)
    errs = {}
    stub_errs = []
    for line in (r.stdout + r.stderr).splitlines():
        line = re.sub(r'\x1b\[[0-9;]*m', '', line)
        m = pat_kt.match(line) or pat_java.match(line)
        if not m: continue
        path, msg = m.group(1), m.group(4).strip()
        cs = os.path.join(bdir, 'compile-src') + '/'
        if path.startswith(cs):
            rel = path[len(cs):]
            errs.setdefault(rel, msg[:150])
        else:
            stub_errs.append(line)
    print(f'round {rnd}: rc={r.returncode} files with errors={len(errs)} other errors={len(stub_errs)} left out={len(left)}', flush=True)
    if stub_errs:
        print('\n'.join(stub_errs[:30]))
    if r.returncode == 0:
        break
    if not errs:
        print((r.stdout + r.stderr)[-4000:])
        break
    for p, m in errs.items():
        left[p] = m
write()
print('done; left out', len(left))
