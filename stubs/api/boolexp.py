"""Stand-in helper shared by the stand-ins of the Windows tools under stubs/api/.

Expressions: a letter a-z is a variable, letters side by side are AND, '+' is OR, '!' negates
the letter or the parenthesised group after it. Truth tables are ints: bit r is row r, where
the first variable is the most significant bit of r.
"""
import re

TYPES = ['TOF', 'TNF', 'ENF', 'LNF', 'LOF', 'LIF', 'LRF', 'CORF', 'DORF']
GRAY = {'00': '1', '01': '2', '11': '3', '10': '4', '0': '1', '1': '2'}


def variables(*exps):
    return sorted(set(c for exp in exps for c in exp if c.isalpha()))


def table(exp, names):
    """Truth table of exp over the variables names."""
    n = len(names)
    full = (1 << (1 << n)) - 1
    masks = {}
    for i, name in enumerate(names):
        masks[name] = sum(1 << r for r in range(1 << n) if r >> (n - 1 - i) & 1)
    pos = [0]

    def peek():
        return exp[pos[0]] if pos[0] < len(exp) else None

    def expr():
        value = term()
        while peek() == '+':
            pos[0] += 1
            value |= term()
        return value

    def term():
        value = full
        while peek() not in (None, '+', ')'):
            value &= factor()
        return value

    def factor():
        c = peek()
        pos[0] += 1
        if c == '!':
            return full & ~factor()
        if c == '(':
            value = expr()
            pos[0] += 1
            return value
        return masks[c]

    return expr()


def first_diff(table_a, table_b, n):
    """Bits of the first row where the two tables differ, '' where none does."""
    diff = table_a ^ table_b
    if not diff:
        return ''
    return format((diff & -diff).bit_length() - 1, '0%db' % n)


def minterms(table_a, n):
    """Rows of the table as Karnaugh-map cells: Gray positions of each pair of variables."""
    cells = []
    for r in range(1 << n):
        if table_a >> r & 1:
            bits = format(r, '0%db' % n)
            cells.append('/'.join(GRAY[bits[i:i + 2]] for i in range(0, n, 2)))
    return cells


def split_terms(exp):
    """Terms of exp, split at the '+' signs outside parentheses."""
    terms, depth, start = [], 0, 0
    for i, c in enumerate(exp):
        depth += (c == '(') - (c == ')')
        if c == '+' and depth == 0:
            terms.append(exp[start:i])
            start = i + 1
    terms.append(exp[start:])
    return terms


def literals(term):
    """The literals of a term made of literals only, else None."""
    if not re.fullmatch(r'(!?[a-z])+', term):
        return None
    return re.findall(r'!?[a-z]', term)


def negate(literal):
    return literal[1:] if literal.startswith('!') else '!' + literal


def single_faults(terms, names):
    """Yields (type, touched, made, new terms) for each single fault, in TYPES order: touched are
    the indices of the terms it changed or dropped, made those of the terms it made."""
    by_type = dict((t, []) for t in TYPES)
    for i, t in enumerate(terms):
        before, after = terms[:i], terms[i + 1:]
        if len(terms) > 1:
            by_type['TOF'].append(([i], [], before + after))
        by_type['TNF'].append(([i], [i], before + ['!(' + t + ')'] + after))
        lits = literals(t)
        if lits is None:
            continue
        free = [v for v in names if v not in t]
        for j in range(len(lits)):
            by_type['LNF'].append(([i], [i], before + [''.join(lits[:j] + [negate(lits[j])] + lits[j + 1:])] + after))
            if len(lits) > 1:
                by_type['LOF'].append(([i], [i], before + [''.join(lits[:j] + lits[j + 1:])] + after))
            for v in free:
                for new in (v, '!' + v):
                    by_type['LRF'].append(([i], [i], before + [''.join(lits[:j] + [new] + lits[j + 1:])] + after))
        for v in free:
            for new in (v, '!' + v):
                by_type['LIF'].append(([i], [i], before + [t + new] + after))
        for k in range(1, len(lits)):
            by_type['CORF'].append(([i], [i, i + 1], before + [''.join(lits[:k]), ''.join(lits[k:])] + after))
        if after:
            by_type['DORF'].append(([i, i + 1], [i], before + [t + after[0]] + after[1:]))
    by_type['ENF'].append((list(range(len(terms))), [0], ['!(' + '+'.join(terms) + ')']))
    for t in TYPES:
        for touched, made, new_terms in by_type[t]:
            yield t, touched, made, new_terms


def double_faults(exp, names):
    """Yields (label, same term, first location, second location, mutant) for each double fault:
    a single fault, then a single fault of that mutant; the label is the two types sorted, joined
    with X, and locations count terms from 1."""
    for type1, touched1, made1, terms1 in single_faults(split_terms(exp), names):
        for type2, touched2, made2, terms2 in single_faults(terms1, names):
            label = 'X'.join(sorted([type1, type2]))
            same = bool(set(made1) & set(touched2))
            yield label, same, touched1[0] + 1, touched2[0] + 1, '+'.join(terms2)
