-- Patient EMR and Staff/Corporate/B2B rows of the STAND-IN hospital server (EmrB2bRoutes), not the real
-- database. Run after stubs/seed.sql. Dates are relative to the day the server starts.

------------------------------------------------------------------------------------------------------
-- Registered patients (/emr/viewPatients/{start}/{end}): 45 of them, newest registration first.
------------------------------------------------------------------------------------------------------
CREATE TABLE emr_patient (
    patient_id  BIGINT PRIMARY KEY,
    full_name   VARCHAR(80) NOT NULL,
    address     VARCHAR(120),
    birth_date  DATE,
    mobile      VARCHAR(20),
    email       VARCHAR(80),
    reg_date    DATE NOT NULL,
    reffer_by   VARCHAR(80)
);
INSERT INTO emr_patient (patient_id, full_name, address, birth_date, mobile, email, reg_date, reffer_by) VALUES
    (5001, 'Sara Ali', '12 Lake Road', DATEADD(YEAR, -34, CURRENT_DATE), '01711000001', 'sara@example.org',
        CURRENT_DATE, 'Dr. Rahman'),
    (5002, 'Omar Haque', '4 Hill Street', DATEADD(YEAR, -58, CURRENT_DATE), '01822000002', NULL,
        DATEADD(DAY, -1, CURRENT_DATE), 'Self'),
    (5003, 'Nadia Karim', '9 River View', DATEADD(YEAR, -7, CURRENT_DATE), '01933000003', 'nadia@example.org',
        DATEADD(DAY, -2, CURRENT_DATE), 'Dr. Sultana');
-- 42 more, registered one a day before them (ids 5004..5045, "Patient 5004" ...).
INSERT INTO emr_patient (patient_id, full_name, address, birth_date, mobile, email, reg_date, reffer_by)
SELECT 5000 + n, 'Patient ' || (5000 + n), n || ' Market Lane', DATEADD(YEAR, -(20 + MOD(n, 50)), CURRENT_DATE),
       '0155' || LPAD(CAST(n AS VARCHAR), 7, '0'), NULL, DATEADD(DAY, -n, CURRENT_DATE), 'Self'
FROM SYSTEM_RANGE(4, 45) r(n);

------------------------------------------------------------------------------------------------------
-- Corporate (B2B) client organisations, their staff, and the B2B bills of the branches.
------------------------------------------------------------------------------------------------------
CREATE TABLE b2b_org (
    org_id      BIGINT PRIMARY KEY,
    org_code    VARCHAR(20) NOT NULL,
    org_name    VARCHAR(80) NOT NULL,
    active_flag INT DEFAULT 1 NOT NULL
);
INSERT INTO b2b_org (org_id, org_code, org_name, active_flag) VALUES
    (1, 'ACME', 'Acme Textiles Ltd', 1),
    (2, 'NRC',  'Northern Rail Corp', 1),
    (3, 'BHI',  'Blue Harbor Insurance', 1),
    (4, 'OMC',  'Old Mill Co', 0);

CREATE TABLE b2b_staff (
    staff_no    VARCHAR(20) PRIMARY KEY,
    org_id      BIGINT NOT NULL REFERENCES b2b_org (org_id),
    full_name   VARCHAR(80) NOT NULL,
    designation VARCHAR(60),
    department  VARCHAR(60),
    remarks     VARCHAR(120),
    active_flag INT DEFAULT 1 NOT NULL
);
INSERT INTO b2b_staff (staff_no, org_id, full_name, designation, department, remarks, active_flag) VALUES
    ('AC-101', 1, 'John Mills',   'Manager',     'Production', 'Annual check-up due', 1),
    ('AC-102', 1, 'Rita Gomes',   'Supervisor',  'Quality',    NULL, 1),
    ('BH-201', 3, 'Karim Uddin',  'Agent',       'Claims',     NULL, 1),
    ('NR-301', 2, 'Lena Park',    'Engineer',    'Signals',    'Family cover', 1),
    ('NR-302', 2, 'Tom Reyes',    'Driver',      'Operations', NULL, 0),
    ('OM-401', 4, 'Ada Stone',    'Clerk',       'Accounts',   NULL, 1);

-- One B2B bill; the revenue summary sums them per organisation and day for a branch (company_id).
CREATE TABLE b2b_bill (
    bill_no    BIGINT PRIMARY KEY,
    org_id     BIGINT NOT NULL REFERENCES b2b_org (org_id),
    company_id INT NOT NULL,
    bill_date  DATE NOT NULL,
    amount     DECIMAL(14, 2) NOT NULL
);
INSERT INTO b2b_bill (bill_no, org_id, company_id, bill_date, amount) VALUES
    (9001, 1, 1, CURRENT_DATE, 1200.00),
    (9002, 1, 1, CURRENT_DATE, 800.00),
    (9003, 2, 1, CURRENT_DATE, 1500.00),
    (9004, 3, 2, CURRENT_DATE, 300.00),
    (9005, 1, 1, DATEADD(DAY, -1, CURRENT_DATE), 2500.00),
    (9006, 3, 1, DATEADD(DAY, -1, CURRENT_DATE), 450.50),
    (9007, 2, 1, DATEADD(DAY, -3, CURRENT_DATE), 999.50),
    (9008, 2, 1, DATEADD(DAY, -3, CURRENT_DATE), 500.50),
    (9009, 1, 1, DATEADD(DAY, -10, CURRENT_DATE), 10000.00);
